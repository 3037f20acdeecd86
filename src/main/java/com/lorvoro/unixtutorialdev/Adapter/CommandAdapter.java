/*
 * Lists command categories as icon-and-name rows in index_view and turns a tap on an icon into a
 * category page. onBindViewHolder sets the name, loads the icon's drawable id with Glide and
 * attaches a listener that picks a title and a .properties file name by icon. ChangeActivity then
 * starts Show_Command_List with those two values as the keyName and keyFile extras.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoro.unixtutorialdev.Classes.Show_Command_List;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.viewHolder> {

   /**
    * The same list object the constructor received. Its size drives getItemCount, and
    * onBindViewHolder reads each position from it.
    */
   private List<RecyclerItem> listItem;
   private Context mContext;
    //we getting the context and item list with constructor
    public CommandAdapter(List<RecyclerItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view,parent,false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {
        final RecyclerItem item = listItem.get(position);
        holder.index_name.setText(item.getIndex_name());
        Glide.with(mContext).load(item.getIndex_thumbnail()).into(holder.index_image);

        // Set on every bind, so the closure always holds the item now bound to this recycled
        // holder. Only the image takes taps; the name text has no listener.
        holder.index_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Each known icon maps to one category. For example, R.drawable.network_icon
                    // gives the title Network and the file network.properties. There is no default
                    // branch, so a tap on an icon not listed here does nothing.
                    switch (item.getIndex_thumbnail()){

                        case R.drawable.disk_icon:
                            ChangeActivity("Disk Management","disk_management.properties");
                            break;
                        case R.drawable.filter_icon:
                            ChangeActivity("Pipes and Filters","Pipes_Filters.properties");
                            break;
                        case R.drawable.folder_icon:
                            ChangeActivity("File Management","file_management.properties");
                            break;
                        case R.drawable.func_icon:
                            ChangeActivity("Utilities","utilities.properties");
                            break;
                        case R.drawable.install_icon:
                            ChangeActivity("Install","install.properties");
                            break;
                        case R.drawable.network_icon:
                            ChangeActivity("Network","network.properties");
                            break;
                        case R.drawable.process_icon:
                            ChangeActivity("Process Commands","process.properties");
                            break;
                        case R.drawable.usergroup_icon:
                            ChangeActivity("User Management Commands","user_management.properties");
                            break;
                    }
            }
        });
    }
    public void  ChangeActivity(String name, String file) {

            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an
            // Activity. The file name is passed on as a plain string and is not opened here.
            Intent intent = new Intent(mContext, Show_Command_List.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("keyName", name);
            intent.putExtra("keyFile",file);
            mContext.startActivity(intent);
        }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

     public class viewHolder extends RecyclerView.ViewHolder {

        public TextView index_name;
        public ImageView index_image;

        public viewHolder(View itemView) {
            super(itemView);
            index_name = itemView.findViewById(R.id.index_name);
            index_image = itemView.findViewById(R.id.index_image);
        }
    }

}

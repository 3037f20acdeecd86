/*
 * Feeds a RecyclerView with BasicItem rows, each showing a description, a name and a thumbnail
 * loaded with Glide. onCreateViewHolder inflates basic_theory_view, and the viewHolder keeps its
 * three views. onBindViewHolder fills those views and attaches click handlers. A tap on the image
 * or the description turns the item into a page title and an asset HTML URL, and ChangeActivity
 * passes both as extras when it starts Show_Fav.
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
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Model.BasicItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

public class BasicTheoryAdapter extends RecyclerView.Adapter<BasicTheoryAdapter.viewHolder> {

    /**
     * The same list object the constructor received. onBindViewHolder reads it by position and
     * getItemCount returns its size.
     */
    private List<BasicItem> listItem;
    /**
     * Used both by Glide and to start activities, which is why ChangeActivity adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    //we getting the context and item list with constructor
    public BasicTheoryAdapter(List<BasicItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.basic_theory_view,parent,false);
        return new viewHolder(view);
    }
    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {
        //getting item of the specified position
        final BasicItem item = listItem.get(position);
        holder.basic_des.setText(item.getIndex_des());
        holder.basic_tv.setText(item.getIndex_name());
        // The thumbnail is a drawable resource id, since the switch below compares it with
        // R.drawable constants, and the same id later decides where a tap on the image goes.
        Glide.with(mContext).load(item.getIndex_thumbnail()).into(holder.basic_iv);

        // Listeners are set again on every bind. A recycled holder therefore replaces its old
        // listener, and the new one captures the item now at this position.
        holder.basic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing by image id: for example, an item whose thumbnail is
                // R.drawable.boot_icon opens the Stages_of_Linux_Boot page. Any id not listed
                // falls back to the file structure page.
                switch (item.getIndex_thumbnail()){

                    case R.drawable.admin_icon:
                        ChangeActivity("Duties of the Sys Admin","file:///android_asset/info/duties_of_the_sys_admin.html");
                        break;
                    case R.drawable.boot_icon:
                        ChangeActivity("Stages of Linux Boot","file:///android_asset/info/Stages_of_Linux_Boot.html");
                        break;
                    case R.drawable.command_icon:
                        ChangeActivity("Linux Command Sheet","file:///android_asset/info/linux_cmd_list.html");
                        break;
                    case R.drawable.file_struc_icon:
                        ChangeActivity("File Structure","file:///android_asset/info/file_structure.html");
                        break;
                    default:
                        ChangeActivity("File Structure","file:///android_asset/info/file_structure.html");
                }

            }
        });

        holder.basic_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing by name: the name must match one of these labels exactly, and a null
                // name would throw NullPointerException, as a switch on a null String does in
                // Java. The shown title can differ from the row name, e.g. Duties of Admins opens
                // Duties of the Sys Admin.
                switch (item.getIndex_name()){

                    case "Duties of Admins":
                        ChangeActivity("Duties of the Sys Admin","file:///android_asset/info/duties_of_the_sys_admin.html");
                        break;
                    case "Stages of Linux Boot":
                        ChangeActivity("Stages of Linux Boot","file:///android_asset/info/Stages_of_Linux_Boot.html");
                        break;
                    case "Command Sheet":
                        ChangeActivity("Linux Command Sheet","file:///android_asset/info/linux_cmd_list.html");
                        break;
                    case "File Structure":
                        ChangeActivity("File Structure","file:///android_asset/info/file_structure.html");
                        break;
                    default:
                        ChangeActivity("File Structure","file:///android_asset/info/file_structure.html");
                }

            }
        });

    }
    public void ChangeActivity( String title,String option) {

        // The keyTitle and keyOption extras carry the title and the asset URL.
        // FLAG_ACTIVITY_NEW_TASK is needed by Android when startActivity is called from a context
        // that is not an Activity.
        Intent intent = new Intent(mContext, Show_Fav.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("keyTitle", title);
        intent.putExtra("keyOption", option);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }
    public class viewHolder extends RecyclerView.ViewHolder {
        public TextView basic_des,basic_tv;
        public ImageView basic_iv;
        public viewHolder(View itemView) {
            super(itemView);
            basic_des = itemView.findViewById(R.id.basic_des);
            basic_tv = itemView.findViewById(R.id.basic_tv);
            basic_iv = itemView.findViewById(R.id.basic_iv);
        }
    }

}

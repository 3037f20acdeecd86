/*
 * Shows script-example categories as icon-and-name rows and opens the matching example list when
 * an icon is tapped. The bind step loads the drawable id with Glide and sets a click listener that
 * maps the id to a title and a .properties file name. ChangeActivity passes both to
 * Show_Example_List as keyTitle and keyFile.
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
import com.lorvoro.unixtutorialdev.Classes.Show_Example_List;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

public class ExampleIndexAdapter extends RecyclerView.Adapter<ExampleIndexAdapter.viewHolder> {



    /**
     * Holds the list passed in as it is; getItemCount and the per-position reads in
     * onBindViewHolder both come from it.
     */
    private List<RecyclerItem> listItem;
    private Context mContext;
    //we getting the context and item list with constructor
    public ExampleIndexAdapter(List<RecyclerItem> listItem, Context mContext) {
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

        // Set again on each bind, so a recycled holder's listener captures the current item rather
        // than one bound earlier.
        holder.index_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keyed on the drawable id, not the text. hmap_icon and sql_icon both lead to
                // sql_script.properties, under the titles SQL Example and DB Connection. Any other
                // id opens Other Examples with others_script.properties.
                switch (item.getIndex_thumbnail()){
                    case R.drawable.serv_icon:
                        ChangeActivity("File Management Examples","file_mngt_script.properties");
                        break;
                    case R.drawable.basic_icon:
                        ChangeActivity("Basic Examples", "basic_script.properties");
                        break;
                    case R.drawable.network_icon:
                        ChangeActivity("Network", "network_script.properties");
                        break;
                    case R.drawable.hmap_icon:
                        ChangeActivity("SQL Example", "sql_script.properties");
                        break;
                    case R.drawable.condition_icon:
                        ChangeActivity("Loops and Conditions Examples", "condition_script.properties");
                        break;
                    case R.drawable.sql_icon:
                        ChangeActivity("DB Connection", "sql_script.properties");
                        break;
                    case R.drawable.disk_icon:
                        ChangeActivity("Disk Management Examples", "disk_script.properties");
                        break;
                    case R.drawable.func_icon:
                        ChangeActivity("Functions Examples", "functions_script.properties");
                        break;
                        default:
                            ChangeActivity("Other Examples", "others_script.properties");
                }
            }
        });
    }
    /**
     * Starts Show_Example_List in a new task, which lets mContext be any Context, with the chosen
     * title and file name as extras.
     */
    public void ChangeActivity( String title, String file) {

        Intent intent = new Intent(mContext, Show_Example_List.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("keyTitle", title);
        intent.putExtra("keyFile", file);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Holds the two views of an index_view row, found once when the row is inflated so that
     * binding does not look them up again.
     */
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

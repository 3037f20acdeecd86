/*
 * Shows a list of DetailItems by name in check_list_item rows, hides the description line, and
 * opens Show_Fav with the item's name and second field when a row is tapped. Marks live in
 * Command_Database: bindDone reads the stored value on each bind and writes every user change
 * under the adapter's key and the item's name. CommandListAdapter reuses both the static
 * viewHolder and bindDone, so a change to either also changes its rows.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.Model.DetailItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * Lists examples or theory topics by name. A tap opens the item's page in Show_Fav; the check box
 * marks the item done under the list's status key.
 */
public class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.viewHolder> {

    private List<DetailItem> listItem;
    private String key;
    private Context mContext;
    private Command_Database cmd_db;

    public DetailListAdapter(List<DetailItem> listItem, String key, Context mContext) {
        this.listItem = listItem;
        this.key = key;
        this.mContext = mContext;
        cmd_db = new Command_Database(mContext);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_list_item, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        final DetailItem item = listItem.get(position);
        holder.item_name.setText(item.getEx_name());
        // Hidden because these rows show only a name, while CommandListAdapter puts the heading
        // and example in the same layout.
        holder.item_des.setVisibility(View.GONE);
        bindDone(holder.item_done, cmd_db, key, item.getEx_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Show_Fav.class);
                // mContext need not be an activity, and starting an activity from another kind of
                // context without a new task fails.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("keyTitle", item.getEx_name());
                intent.putExtra("keyOption", item.getExample());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the stored mark of the named item and stores each change of the box under the key.
     */
    static void bindDone(CheckBox done, final Command_Database cmd_db, final String key, final String name) {
        // Cleared first, so that setting a recycled box's state stores nothing.
        done.setOnCheckedChangeListener(null);
        done.setChecked(cmd_db.isDone(key, name));
        done.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking stores "false" rather than removing the row, so Progress_Adapter,
                // which counts only "true" values, drops the item from its done count.
                cmd_db.write(key, name, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Static so that CommandListAdapter can create it too; the three views must exist in
     * check_list_item.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView item_name, item_des;
        public CheckBox item_done;

        public viewHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_des = itemView.findViewById(R.id.item_des);
            item_done = itemView.findViewById(R.id.item_done);
        }
    }
}

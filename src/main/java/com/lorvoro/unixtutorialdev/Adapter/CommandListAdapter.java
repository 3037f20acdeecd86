/*
 * Binds each CmdItem of a category into the check_list_item row that DetailListAdapter's shared
 * viewHolder wraps, putting the name on top and the heading above the example below it. The check
 * box is wired by DetailListAdapter.bindDone, so marks are read from and written to
 * Command_Database under the key given at construction, with the item's name as the row name.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.Model.CmdItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * Lists the commands of one category: name, what it does and an example, with a check box that
 * marks the command done under the category's status key.
 */
public class CommandListAdapter extends RecyclerView.Adapter<DetailListAdapter.viewHolder> {

    private List<CmdItem> listItem;
    private String key;
    /**
     * Opened from the adapter's context; every bind queries it for the row's stored mark.
     */
    private Command_Database cmd_db;

    public CommandListAdapter(List<CmdItem> listItem, String key, Context mContext) {
        this.listItem = listItem;
        this.key = key;
        cmd_db = new Command_Database(mContext);
    }

    @Override
    public DetailListAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_list_item, parent, false);
        return new DetailListAdapter.viewHolder(v);
    }

    @Override
    public void onBindViewHolder(DetailListAdapter.viewHolder holder, int position) {
        CmdItem item = listItem.get(position);
        holder.item_name.setText(item.getEx_name());
        holder.item_des.setText(item.getHeading() + "\n" + item.getExample());
        DetailListAdapter.bindDone(holder.item_done, cmd_db, key, item.getEx_name());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }
}

/*
 * Builds one row per StatusItem and counts completed items at bind time by scanning
 * Command_Database's rows for the item's db_name key. Because the count is taken in
 * onBindViewHolder, a row shows marks made elsewhere only when it is bound again.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.Model.StatusItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * One row per category: its name, "done / total" and a bar of that share. Done counts the rows of
 * the category's key in Command_Database whose value is "true".
 */
public class Progress_Adapter extends RecyclerView.Adapter<Progress_Adapter.viewHolder> {

    private List<StatusItem> listItem;
    private Command_Database cmd_db;

    public Progress_Adapter(List<StatusItem> listItem, Context mContext) {
        this.listItem = listItem;
        cmd_db = new Command_Database(mContext);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        StatusItem item = listItem.get(position);
        int done = 0;
        // Command_Database.write keeps a "false" row when an item is unchecked, so each value must
        // be tested rather than the rows simply counted.
        Cursor cursor = cmd_db.read(item.getDb_name());
        while (cursor.moveToNext()) {
            if ("true".equals(cursor.getString(cursor.getColumnIndex("value")))) {
                done++;
            }
        }
        cursor.close();
        holder.status_name.setText(item.getIndex_name());
        // With 3 rows "true", 2 "false" and a total of 10, this shows "3 / 10" and the bar fills
        // three tenths.
        holder.status_count.setText(done + " / " + item.getTotal_item());
        // The total comes from the StatusItem, not from the database; ProgressBar clamps progress
        // to the max, so a done count above it shows a full bar.
        holder.status_progress.setMax(item.getTotal_item());
        holder.status_progress.setProgress(done);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        public TextView status_name, status_count;
        public ProgressBar status_progress;

        public viewHolder(View itemView) {
            super(itemView);
            status_name = itemView.findViewById(R.id.status_name);
            status_count = itemView.findViewById(R.id.status_count);
            status_progress = itemView.findViewById(R.id.status_progress);
        }
    }
}

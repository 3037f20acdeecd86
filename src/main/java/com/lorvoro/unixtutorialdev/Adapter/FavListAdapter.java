/*
 * Backs the favorites RecyclerView, showing each Fav_item's name and opening its page when the row
 * is tapped. removeItem and restoreItem change the list in place and report the exact position to
 * the RecyclerView. A removal can thus be undone by reinserting the same item at the index it came
 * from. ChangePage starts Show_Fav with the item's name as keyTitle and its getFavEx value as
 * keyOption.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Model.Fav_item;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

public class FavListAdapter extends RecyclerView.Adapter<FavListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's own list, changed in place by removeItem and restoreItem, so the caller sees
     * those changes as well.
     */
    private List<Fav_item> favList;

    public FavListAdapter(Context context, List<Fav_item> favList) {
        this.context = context;
        this.favList = favList;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_list_item, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Fav_item fav_item = favList.get(position);
        holder.fav_name.setText(fav_item.getFavName());
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }


    public void removeItem(int position) {
        // position must lie in 0 to size-1, or List.remove throws IndexOutOfBoundsException.
        favList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(Fav_item item, int position) {
        // position may range from 0 to size. For example, restoring at the index that a removeItem
        // call just freed puts the item back where it was.
        favList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
    public void ChangePage(Fav_item fav_item) {

        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
        Intent intent = new Intent(context, Show_Fav.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("keyTitle", fav_item.getFavName());
        intent.putExtra("keyOption", fav_item.getFavEx());
        context.startActivity(intent);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView fav_name;
        /**
         * Public so that other classes can reach the view_background and view_foreground layouts;
         * this adapter itself only looks them up.
         */
        public RelativeLayout viewBackground,viewForeground;


        public MyViewHolder(View itemView) {
            super(itemView);

            fav_name = itemView.findViewById(R.id.name);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground =  itemView.findViewById(R.id.view_foreground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current adapter position at click time, so rows shifted by
                    // removeItem or restoreItem open the item now shown.
                    // A row being removed has no adapter position, and a tap on it opens nothing.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        ChangePage(favList.get(getAdapterPosition()));
                }
            });
        }

    }

}

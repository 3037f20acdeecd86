/*
 * Loads all rows of Favorites_Database into a list passed to FavListAdapter, and attaches an
 * ItemTouchHelper that allows swipes in both directions but no dragging. A swipe removes the row
 * from the adapter and the database at once; the Snackbar's action puts the same item back at its
 * old position and into the database. A swipe moves only the row's foreground view, leaving its
 * background in place.
 */
package com.lorvoro.unixtutorialdev.Fragments;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoro.unixtutorialdev.Adapter.FavListAdapter;
import com.lorvoro.unixtutorialdev.Database.Favorites_Database;
import com.lorvoro.unixtutorialdev.Model.Fav_item;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * The Favourites tab: the saved pages. A swipe removes one, and the Snackbar's Undo puts it back.
 */
public class fav_fragment extends Fragment {

    private List<Fav_item> favList;
    private FavListAdapter adapter;
    private Favorites_Database favorites_database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fragment, container, false);
        favorites_database = new Favorites_Database(getContext());
        // Read once per view creation; favourites added later appear only when the view is
        // rebuilt.
        favList = favorites_database.readAll();
        adapter = new FavListAdapter(getActivity(), favList);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // No drag directions are enabled, so rows cannot be reordered.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                // Read before removeItem, so the item is in hand for the database delete and for
                // the undo.
                final Fav_item fav_item = favList.get(position);
                adapter.removeItem(position);
                favorites_database.delete(fav_item);
                Snackbar.make(recyclerView, fav_item.getFavName() + " removed from favorites", Snackbar.LENGTH_LONG)
                        .setAction("UNDO", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Undo reinserts at the swiped position; add replaces on the link
                                // key, so the row returns without a duplicate.
                                adapter.restoreItem(fav_item, position);
                                favorites_database.add(fav_item);
                            }
                        }).show();
            }

            // The foreground slides away and uncovers the row's background.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The cast requires every holder to be a FavListAdapter.MyViewHolder; dX moves
                // viewForeground alone.
                getDefaultUIUtil().onDraw(c, recyclerView, ((FavListAdapter.MyViewHolder) viewHolder).viewForeground, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Resets the foreground's translation when a swipe ends or is cancelled, so a
                // recycled row does not show up shifted.
                getDefaultUIUtil().clearView(((FavListAdapter.MyViewHolder) viewHolder).viewForeground);
            }
        }).attachToRecyclerView(recyclerView);
        return view;
    }
}

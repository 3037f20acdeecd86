/*
 * Lists eight command categories in a two-column grid. onCreate sets the title and builds a
 * CommandAdapter over an empty list, then attaches it to the RecyclerView. It fills the list
 * afterwards with the static prepareAlbums and notifies the adapter. The inner
 * GridSpacingItemDecoration sets each cell's margins from its column and row.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.lorvoro.unixtutorialdev.Adapter.CommandAdapter;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

public class Command_Class extends AppCompatActivity {

    ActionBar toolbar;

    private RecyclerView recyclerView;
    private List<RecyclerItem> listItem;
    private CommandAdapter adapter;

    public Command_Class() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_fragment);

        toolbar = getSupportActionBar();
        toolbar.setTitle("Unix - Commands");

        listItem = new ArrayList<>();

        // The adapter gets this same list; items are added after it is attached, so the
        // notifyDataSetChanged call below is needed for them to show.
        adapter = new CommandAdapter(listItem, getApplicationContext());

        recyclerView = findViewById(R.id.recycler_view);

        // Two spans place items left to right, so position 5 sits in column 1 of the third row.
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(manager);
        // The decoration's span count must match the layout manager's 2, because it derives each
        // column from it; dpToPx(0) gives 0 px, so all offsets are 0 for now.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size tells the RecyclerView that adapter changes don't resize it; a view cache of
        // 20 holds more than the eight items.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setAdapter(adapter);
        // The list is filled after setAdapter and the adapter is then told to refresh;
        // prepareAlbums itself does not notify.
        prepareAlbums(listItem);
        adapter.notifyDataSetChanged();
    }

    //For the recycler View Data, also shown by the bottom navigation's tab
    public static void prepareAlbums(List<RecyclerItem> listItem) {
        // covers[i] is the icon for the i-th item added below, so reordering one needs the same
        // reordering in the other.
        int[] covers = new int[]{
                R.drawable.folder_icon,
                R.drawable.disk_icon,
                R.drawable.filter_icon,
                R.drawable.network_icon,
                R.drawable.install_icon,
                R.drawable.func_icon,
                R.drawable.usergroup_icon,
                R.drawable.process_icon};

        listItem.add(new RecyclerItem("File Management",covers[0]));
        listItem.add(new RecyclerItem("Disk Management",covers[1]));
        listItem.add(new RecyclerItem("Pipes and Filters",covers[2]));
        listItem.add(new RecyclerItem("Network",covers[3]));
        listItem.add(new RecyclerItem("Installation",covers[4]));
        listItem.add(new RecyclerItem("Utilities",covers[5]));
        listItem.add(new RecyclerItem("User/Group Management",covers[6]));
        listItem.add(new RecyclerItem("Process",covers[7]));

    }

    //Enables Grid spacing
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // With 2 spans, position 3 gives column 1.
            int column = position % spanCount; // item column

            // Edge mode with spanCount 2 and spacing 10 gives column 0 left 10, right 5 and column
            // 1 left 5, right 10, so inner and outer gaps are both 10. The first row also gets top
            // 10, and every item gets bottom 10.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // No-edge mode with the same numbers gives column 0 left 0, right 5 and column 1
                // left 5, right 0, with top spacing only from the second row on.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}

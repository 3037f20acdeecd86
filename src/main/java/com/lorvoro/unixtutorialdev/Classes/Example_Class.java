/*
 * Lists eight script example categories in a two-column grid. onCreate sets the title and builds
 * an ExampleIndexAdapter over an empty list, then attaches it to the RecyclerView. It fills the
 * list afterwards with the static prepareAlbums and notifies the adapter. The inner
 * GridSpacingItemDecoration gives each cell margins computed from its column and row.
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

import com.lorvoro.unixtutorialdev.Adapter.ExampleIndexAdapter;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

public class Example_Class extends AppCompatActivity {

    ActionBar toolbar;
    private RecyclerView recyclerView;
    private List<RecyclerItem> listItem;
    private ExampleIndexAdapter adapter;

    public Example_Class() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_index_fragment);

        toolbar = getSupportActionBar();
        toolbar.setTitle("Unix - Examples");

        listItem = new ArrayList<>();

        // The adapter receives this same list before it has items; the notifyDataSetChanged call
        // after prepareAlbums is what makes them appear.
        adapter = new ExampleIndexAdapter(listItem, getApplicationContext());

        recyclerView = findViewById(R.id.example_recycler_view);

        // Two spans fill rows left to right, so the eight items form four rows and position 6
        // lands in column 0 of the fourth row.
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(manager);
        // The decoration computes columns from its own span count, so it must stay equal to the
        // manager's 2; dpToPx(0) is 0 px, making every offset 0.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size means adapter changes don't resize the RecyclerView; a cache of 20 views
        // exceeds the eight items.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setAdapter(adapter);
        // The order matters: attach the adapter, fill the list, then notify, because prepareAlbums
        // does not notify by itself.
        prepareAlbums(listItem);
        adapter.notifyDataSetChanged();
    }

    //For the recycler View Data, also shown by the bottom navigation's tab
    public static void prepareAlbums(List<RecyclerItem> listItem) {
        int[] covers = new int[]{
                R.drawable.basic_icon,
                R.drawable.condition_icon,
                R.drawable.func_icon,
                R.drawable.disk_icon,
                R.drawable.serv_icon,
                R.drawable.network_icon,
                R.drawable.sql_icon,
                R.drawable.other_icon};


        // Items take their icons from covers by index, and the order of these adds is the
        // on-screen order.
        listItem.add(new RecyclerItem("Basic",covers[0]));
        listItem.add(new RecyclerItem("Loops and Conditions",covers[1]));
        listItem.add(new RecyclerItem("Functions",covers[2]));
        listItem.add(new RecyclerItem("File Management",covers[4]));
        listItem.add(new RecyclerItem("Disk Management",covers[3]));
        listItem.add(new RecyclerItem("Network",covers[5]));
        listItem.add(new RecyclerItem("DB Connection",covers[6]));
        listItem.add(new RecyclerItem("Others",covers[7]));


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
            // With 2 spans, position 4 gives column 0.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // Edge mode with spanCount 2 and spacing 8 gives column 0 left 8, right 4 and column 1
            // left 4, right 8, so gaps between and beside cells are all 8. Only the first row also
            // gets top 8, and every cell gets bottom 8.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // No-edge mode with spanCount 2 and spacing 8 gives column 0 left 0, right 4 and
                // column 1 left 4, right 0. Cells from the second row on get top 8.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


}

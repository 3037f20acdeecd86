/*
 * Shows completion progress for the script lessons. onCreate sets up a one-column RecyclerView fed
 * by Progress_Adapter. It then adds up, through GetPercent, how many rows under each of eight
 * script keys in Command_Database are marked "true", turns that sum into an overall percentage
 * against Util.totalScripts, and shows it as text and on the progress bar. prepareAlbums then
 * fills the list with one StatusItem per category, giving its label, its item count from Util and
 * the same database key.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Adapter.Progress_Adapter;
import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.Model.StatusItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

public class script_status_display extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Progress_Adapter progress_adapter;
    private List<StatusItem> listItem;
    static Command_Database cmd_db;
    public ProgressBar progress_bar;
    TextView percent;
    ActionBar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_recyclerview_layout);
        toolbar = getSupportActionBar();
        toolbar.setTitle("Status View ");

        listItem = new ArrayList<>();
        progress_bar = findViewById(R.id.main_progress_bar);

        cmd_db = new Command_Database(getApplicationContext());

        percent=findViewById(R.id.percent);
        progress_adapter = new Progress_Adapter(listItem, getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // One column with 5 dp spacing and edges included: each item gets the full spacing on the
        // left, right and below, and the first item also gets it above.
        recyclerView.addItemDecoration(new script_status_display.GridSpacingItemDecoration(1, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(progress_adapter);

        // GetPercent returns a count, not a percentage, so this is completed scripts over 27,
        // times 100, truncated by the int cast. For example, 9 completed gives 9 / 27 * 100 =
        // 33.3, shown as 33%. The keys here must match those given to the StatusItems in
        // prepareAlbums.
        int progress=(int)((GetPercent("basic") + GetPercent("disk") + GetPercent("others") + GetPercent("network_script") + GetPercent("condition") + GetPercent("file_mngt") + GetPercent("functions") + GetPercent("sql"))/ (Util.totalScripts)*100);
        String completionPercent="Completion Percentage : "+progress+"%";
        percent.setText(completionPercent);
        progress_bar.setProgress(progress);
        prepareAlbums();

    }
    /**
     * Converts dp to pixels using the display density, rounded to the nearest pixel; for example,
     * 5 dp at density 2.0 gives 10 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void prepareAlbums() {

        listItem.add(new StatusItem("Basic", Util.scriptBasic, "basic"));

        listItem.add(new StatusItem("Conditions", Util.scriptCondition, "condition"));

        listItem.add(new StatusItem("Disk Management", Util.scriptDisk, "disk"));

        listItem.add(new StatusItem("File Management", Util.scriptFileMngt, "file_mngt"));

        listItem.add(new StatusItem("Functions", Util.scriptFunction, "functions"));

        listItem.add(new StatusItem("Network", Util.scriptNetwork, "network_script"));

        listItem.add(new StatusItem("Others", Util.scriptOthers, "others"));

        listItem.add(new StatusItem("Sql", Util.scriptSql, "sql"));

        // The items are added to the list after it was passed to the adapter, so the adapter is
        // told to refresh.
        progress_adapter.notifyDataSetChanged();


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

        /**
         * Splits the spacing between columns so that each gap between items has the same width;
         * the multiplication happens before the integer division. With spanCount 3 and spacing 12,
         * column 1 gets left 12 - 12/3 = 8 and right 2*12/3 = 8. Here spanCount is 1, so column is
         * always 0 and both sides get the full spacing.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // In edge mode only the first row gets top spacing; lower rows are separated by
                // the bottom spacing of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, only rows after the first get top spacing, so no gap appears
                // above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Counts the rows stored under the given key whose value column is exactly "true"; an empty
     * result gives 0. The cursor is read to the end and closed before counting.
     */
    private double GetPercent(String command){
        Cursor res = cmd_db.read(command);
        ArrayList<String> data=new ArrayList<String>();
        while(res.moveToNext()) {
            String value = res.getString(res.getColumnIndex("value"));
            data.add(value);
        }
        res.close();
        double temp=0;
        for(String check:data){
            if(check.equals("true"))
                temp++;
        }
        return temp;
    }
}

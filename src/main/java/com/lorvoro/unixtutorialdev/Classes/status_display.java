/*
 * Shows completion progress for the command lessons. onCreate builds a one-column RecyclerView
 * backed by Progress_Adapter. Through GetPercent it sums the rows marked "true" under eight
 * command keys in Command_Database, divides that sum by Util.totalCommands and shows the result as
 * a percentage text and on the progress bar. prepareAlbums then lists one StatusItem per category,
 * with its label, its item count from Util and its database key.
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

public class status_display extends AppCompatActivity {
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
        // One column and 5 dp spacing with edges: each item gets the spacing left, right and
        // below, and the first item also above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(progress_adapter);

      // Each GetPercent call returns a count of completed commands, so this is their sum over 54,
      // times 100, truncated by the int cast. For example, 27 completed gives 50%, and 10
      // completed gives 18.5, shown as 18%. Keys are case-sensitive strings and must match those
      // used in prepareAlbums, such as "Pipes_Filters".
      int progress=(int)((GetPercent(Util.cmdFileMngt,"file_management")+GetPercent(Util.cmdDisk,"disk_management")+GetPercent(Util.cmdInstall, "install")+GetPercent(Util.cmdNetwork, "network")+GetPercent(Util.cmdFilter, "Pipes_Filters")+GetPercent(Util.cmdProcess, "process")+GetPercent(Util.cmdUserMgt, "user_management")+GetPercent(Util.cmdUtil, "utilities"))/ Util.totalCommands*100);


        String completionPercent="Completion Percentage : "+progress+"%";
        percent.setText(completionPercent);
        progress_bar.setProgress(progress);
        prepareAlbums();

    }
    /**
     * Converts dp to whole pixels with the display density; for example, 5 dp at density 3.0 gives
     * 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void prepareAlbums() {

        listItem.add(new StatusItem("File Management", Util.cmdFileMngt, "file_management"));

        listItem.add(new StatusItem("Disk Management", Util.cmdDisk, "disk_management"));

        listItem.add(new StatusItem("Install", Util.cmdInstall, "install"));

        listItem.add(new StatusItem("Network", Util.cmdNetwork, "network"));

        listItem.add(new StatusItem("Pipes and Filters", Util.cmdFilter, "Pipes_Filters"));

        listItem.add(new StatusItem("Process", Util.cmdProcess, "process"));

        listItem.add(new StatusItem("User Management", Util.cmdUserMgt, "user_management"));

        listItem.add(new StatusItem("Utilities", Util.cmdUtil, "utilities"));

        // The list was handed to the adapter while still empty, so the adapter is notified once
        // all eight items are in.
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
         * Gives equal gaps between columns: left is spacing minus column's share, right is the
         * next column's share, using integer division after multiplying. With spanCount 2 and
         * spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and right 10.
         * With spanCount 1, every item gets the full spacing on both sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing here; every item gets bottom spacing, which
                // separates it from the next row.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, rows after the first get top spacing, so there is none above the
                // grid or below the last row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Reads every row under the given key and returns how many have the value "true"; with no rows
     * the result is 0. The cursor is closed before the count is made.
     */
    private double GetPercent(int cmdNum, String command){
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

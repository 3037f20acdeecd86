/*
 * Shows a theory screen where eight views each open an HTML page from the app's assets, and a
 * one-column list shows four basic topics. onCreate first attaches the shared ImageListener to
 * those views. It then builds the adapter over an empty listItem and attaches it to the
 * RecyclerView, and fills the list last through prepareAlbums. Each click goes through
 * ChangeActivitySimple, which starts Show_Fav with the page title and asset URL as extras.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;

import com.lorvoro.unixtutorialdev.Adapter.BasicTheoryAdapter;
import com.lorvoro.unixtutorialdev.Model.BasicItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

public class Basic_Theory extends AppCompatActivity {

    ActionBar toolbar;
    Button linux_os,solaris_os,aix_os,hp_os,ubuntu_os;
    ImageView shell_script,python_script,perl_script;

    private RecyclerView recycler_view;
    private List<BasicItem> listItem;
    private BasicTheoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theory_detail);

        toolbar = getSupportActionBar();

        shell_script = findViewById(R.id.shell_script);
        python_script = findViewById(R.id.python_script);
        perl_script = findViewById(R.id.perl_script);
        linux_os = findViewById(R.id.linux_os);
        solaris_os = findViewById(R.id.solaris_os);
        aix_os = findViewById(R.id.aix_os);
        hp_os = findViewById(R.id.hp_os);
        ubuntu_os = findViewById(R.id.ubuntu_os);

        // All eight views share one listener, which tells them apart by view id in its switch.
        shell_script.setOnClickListener(ImageListener);
        python_script.setOnClickListener(ImageListener);
        perl_script.setOnClickListener(ImageListener);
        linux_os.setOnClickListener(ImageListener);
        solaris_os.setOnClickListener(ImageListener);
        aix_os.setOnClickListener(ImageListener);
        hp_os.setOnClickListener(ImageListener);
        ubuntu_os.setOnClickListener(ImageListener);

        listItem = new ArrayList<>();

        // The adapter is given this same list while it is still empty; prepareAlbums adds to it
        // later and then notifies the adapter.
        adapter = new BasicTheoryAdapter(listItem, getApplicationContext());

        recycler_view = findViewById(R.id.basic_rv);

        // One span makes the grid a single column, so every item gets column 0 in the decoration.
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),1);
        recycler_view.setLayoutManager(manager);
        // dpToPx(0) yields 0 px, so every offset the decoration computes is 0 here.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setNestedScrollingEnabled(false);

        recycler_view.setAdapter(adapter);
        // Items are added only after setAdapter, and prepareAlbums ends with notifyDataSetChanged
        // so the list redraws with them.
        prepareAlbums();

    }

    //For the recycler View Data
    private void prepareAlbums() {
        // covers[i] is the icon for the i-th item added below, so both must keep the same order.
        int[] covers = new int[]{
                R.drawable.admin_icon,
                R.drawable.file_struc_icon,
                R.drawable.boot_icon,
                R.drawable.command_icon,
                };

        // Each item pairs a fixed title with body text read from string resources and its icon.
        listItem.add(new BasicItem("Duties of Admins",getString(R.string.basic_adm),covers[0]));
        listItem.add(new BasicItem("File Structure",getString(R.string.basic_structure),covers[1]));
        listItem.add(new BasicItem("Stages of Linux Boot",getString(R.string.basic_boot),covers[2]));
        listItem.add(new BasicItem("Command Sheet",getString(R.string.basic_cmd),covers[3]));


        adapter.notifyDataSetChanged();
    }

    //Enables Grid spacing
    private int dpToPx(int dp) {
        // Scales dp by the screen density and rounds; e.g. 8 dp at density 2.0 gives 16 px, and 0
        // dp gives 0.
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
            int column = position % spanCount; // item column

            // With edges, each cell gets spacing*(spanCount-column)/spanCount on the left and
            // spacing*(column+1)/spanCount on the right, so neighbours share one full gap; e.g.
            // spanCount 2, spacing 10: column 0 gets left 10, right 5, and column 1 gets left 5,
            // right 10. Integer division truncates odd shares.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every item gets bottom spacing, so
                // rows are separated by exactly one gap.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    //On Click Listener !!!
    View.OnClickListener ImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each id maps to a title and an asset page; the default case opens the about page for
            // any other view this listener is attached to.
            switch (v.getId()){
                case R.id.shell_script:
                    ChangeActivitySimple("Shell Script","file:///android_asset/info/bash_script.html");
                    break;
                case R.id.python_script:
                    ChangeActivitySimple("Python Script","file:///android_asset/info/python_script.html");
                    break;

                case R.id.perl_script:
                    ChangeActivitySimple("Perl Script","file:///android_asset/info/perl_script.html");
                    break;

                case R.id.linux_os:
                    ChangeActivitySimple("Linux Operating System","file:///android_asset/info/linux_os.html");
                    break;

                case R.id.hp_os:
                    ChangeActivitySimple("HP-UX Operating System","file:///android_asset/info/hp_os.html");
                    break;

                case R.id.solaris_os:
                    ChangeActivitySimple("Solaris Operating System","file:///android_asset/info/solaris_os.html");
                    break;

                case R.id.aix_os:
                    ChangeActivitySimple("AIX Operating System","file:///android_asset/info/aix_os.html");
                    break;

                case R.id.ubuntu_os:
                    ChangeActivitySimple("Ubuntu Operating System","file:///android_asset/info/ubuntu_os.html");
                    break;

                default:
                    ChangeActivitySimple("Unix","file:///android_asset/info/aboutapp.html");
            }
        }
    };

    //Used for Changing and passing the key from main to second activity
    public void ChangeActivitySimple(String title,String Html_File) {
        Intent ChangebuttonActivity = new Intent(getApplicationContext(),Show_Fav.class);
        // The activity is started through the application context rather than this activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        ChangebuttonActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiving screen must read the title under "keyTitle" and the page URL under
        // "keyOption".
        ChangebuttonActivity.putExtra("keyTitle",title);
        ChangebuttonActivity.putExtra("keyOption",Html_File);
        getApplicationContext().startActivity(ChangebuttonActivity);
    }


}

/*
 * Builds the home screen and reports the reader's overall progress. onCreateView inflates the
 * layout, fills a two-column grid with four fixed tiles, a pager with three cards and a list with
 * four menu entries, then wires the section buttons, images and descriptions to this fragment's
 * onClick, which starts one activity per section. Progress comes from GetPercent, which counts
 * "true" flags per category in Command_Database; the counts become three area percentages against
 * the totals in Util. Their average drives the percentage text, the progress bar, the level label
 * and how many badges are tinted red.
 */
package com.lorvoro.unixtutorialdev.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvoro.unixtutorialdev.Adapter.ImageViewerAdapter;
import com.lorvoro.unixtutorialdev.Adapter.OtherAdapter;
import com.lorvoro.unixtutorialdev.Classes.Basic_Theory;
import com.lorvoro.unixtutorialdev.Classes.Certification;
import com.lorvoro.unixtutorialdev.Classes.Command_Class;
import com.lorvoro.unixtutorialdev.Classes.Display_all_status;
import com.lorvoro.unixtutorialdev.Classes.Example_Class;
import com.lorvoro.unixtutorialdev.Classes.Index_Class;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Classes.Util;
import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.Model.BasicItem;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

public class home_fragment extends Fragment implements View.OnClickListener{


    /**
     * Grid items handed to OtherAdapter; prepareAlbums fills this same list after the adapter is
     * created.
     */
    private List<RecyclerItem> listItem;
    private OtherAdapter adapter;
    Intent intent;
    private ListView listView;
    /**
     * Static, so every instance shares one database handle; onCreateView replaces it each time a
     * view is built, and GetPercent depends on that having happened first.
     */
    static Command_Database cmd_db;
    private ActionBar toolbar;
    public ProgressBar progress_bar;
    public RecyclerView recyclerView;
    ViewPager viewPager;
    List<BasicItem> models;
    ImageViewerAdapter imageViewerAdapter;
    Util util;

    /**
     * Labels double as dispatch keys: the list click handler compares the tapped text to these
     * exact strings, so renaming an entry means changing the matching equals check too.
     */
    String[] content = new String[]{"Repository","Q & A","PowerShell App Link","About"};

    TextView app_per,app_level,basic_des,cmd_des,theory_des,script_des,rhcsa_des;
    FloatingActionButton badge1,badge2,badge3;
    Button more_btn,intro_more,cmd_more,theory_more,script_more,rhcsa_more;
    ImageView basic_imageView,cmd_imageView,theory_imageView,script_imageView,rhcsa_imageView;

    /**
     * Listener registered only on more_btn, which opens the full status screen; any other view it
     * is attached to opens the certification page through ChangeActivity.
     */
    View.OnClickListener ImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.more_btn){
                intent = new Intent(getContext(),Display_all_status.class);
                getContext().startActivity(intent);
            }
            else{

                ChangeActivity("Certifications","file:///android_asset/info/certification.html");
            }

        }
    };


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them from
     * saved state.
     */
    public home_fragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_page, container, false);

        listView = view.findViewById(R.id.home_list_view);
        listItem = new ArrayList<>();
        adapter = new OtherAdapter(listItem, getActivity());

        recyclerView = view.findViewById(R.id.recycler_view);
        // Two columns; the decoration below must be given the same span count so its column
        // arithmetic matches the layout.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // With spacing of 0 dp every offset the decoration computes is 0, so the decoration adds
        // no gaps as configured here.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off and the size is declared fixed, so the grid does not
        // scroll on its own and adapter updates do not force it to re-measure.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);
        // Items are added before the first layout pass, so the grid shows them without any change
        // notification.
        prepareAlbums();

        models = new ArrayList<>();
        // Each card takes a title, a two-line description split by a newline, and a color resource
        // for its background.
        models.add(new BasicItem("Youtube Videos","Unix Tutorial Videos\nScript | Commands", R.color.redLight));
        models.add(new BasicItem("HackerRank", "HackerRank\nLinux Shell Solution", R.color.colorGrey2));
        models.add(new BasicItem("Repository", "Unix Script Git Repository", R.color.DarkColor));
        imageViewerAdapter = new ImageViewerAdapter(models, getActivity());

        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(imageViewerAdapter);
        // Padding is in raw pixels, not dp, so the inset varies with screen density.
        viewPager.setPadding(130, 0, 130, 0);

        util = new Util();

        progress_bar = view.findViewById(R.id.total_progress_bar);
        toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Must run before the GetPercent calls below, which read through cmd_db.
        cmd_db = new Command_Database(getContext());
        app_per = view.findViewById(R.id.app_per);
        app_level = view.findViewById(R.id.app_level);
        more_btn = view.findViewById(R.id.more_btn);
        basic_des = view.findViewById(R.id.basic_des);
        cmd_des = view.findViewById(R.id.cmd_des);
        theory_des = view.findViewById(R.id.theory_des);
        script_des = view.findViewById(R.id.script_des);
        rhcsa_des = view.findViewById(R.id.rhcsa_des);
        badge1 = view.findViewById(R.id.badge1);
        badge2 = view.findViewById(R.id.badge2);
        badge3 = view.findViewById(R.id.badge3);

        script_more = view.findViewById(R.id.script_more);
        cmd_more = view.findViewById(R.id.cmd_more);
        theory_more = view.findViewById(R.id.theory_more);
        intro_more = view.findViewById(R.id.intro_more);
        rhcsa_more = view.findViewById(R.id.rhcsa_more);

        basic_imageView = view.findViewById(R.id.basic_imageView);
        cmd_imageView = view.findViewById(R.id.cmd_imageView);
        theory_imageView = view.findViewById(R.id.theory_imageView);
        script_imageView = view.findViewById(R.id.script_imageView);
        rhcsa_imageView = view.findViewById(R.id.rhcsa_imageView);

        script_more.setOnClickListener(this);
        cmd_more.setOnClickListener(this);
        intro_more.setOnClickListener(this);
        theory_more.setOnClickListener(this);
        rhcsa_more.setOnClickListener(this);
        basic_imageView.setOnClickListener(this);
        theory_imageView.setOnClickListener(this);
        cmd_imageView.setOnClickListener(this);
        script_imageView.setOnClickListener(this);
        rhcsa_imageView.setOnClickListener(this);
        basic_des.setOnClickListener(this);
        theory_des.setOnClickListener(this);
        cmd_des.setOnClickListener(this);
        script_des.setOnClickListener(this);
        rhcsa_des.setOnClickListener(this);
        // more_btn is routed to ImageListener instead of this fragment's onClick, which has no
        // case for it.
        more_btn.setOnClickListener(ImageListener);

        // This local ArrayAdapter shadows the adapter field; the grid keeps the OtherAdapter it
        // was given earlier.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, content);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checks are separate ifs, not else-ifs, but each label equals at most one
                // string, so exactly one branch runs for each of the four entries.
                String position_value = parent.getItemAtPosition(position).toString();
                if(position_value.equals("Repository")){
                    Intent i = new Intent(getContext(), Show_Fav.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("keyTitle", "Git");
                    i.putExtra("keyOption", "https://repo.example/scripts");
                    getContext().startActivity(i);

                }
                if(position_value.equals("Q & A")){
                    Intent i = new Intent(getContext(), Show_Fav.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("keyTitle", "Q & A");
                    i.putExtra("keyOption", "file:///android_asset/info/q&a.html");
                    getContext().startActivity(i);
                }
                if(position_value.equals("PowerShell App Link")){
                    // Opens the store listing through a market: URI; if no installed app handles
                    // that scheme, startActivity throws ActivityNotFoundException and a toast is
                    // shown instead.
                    Uri uri = Uri.parse("market://details?id=com.lorvoro.powershell");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getContext().startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                }
                if(position_value.equals("About")){
                    Intent i = new Intent(getContext(),Show_Fav.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("keyTitle", "About");
                    i.putExtra("keyOption", "file:///android_asset/info/aboutapp.html");
                    getContext().startActivity(i);
                }

            }
        });


        // GetPercent returns a count of completed items, not a percentage; the eight script
        // categories are summed before dividing by their shared total.
        double count = GetPercent("basic") + GetPercent("disk") + GetPercent("others")
                + GetPercent("network_script") + GetPercent("condition") + GetPercent("file_mngt") + GetPercent("functions")
                + GetPercent("sql");
        // Util.totalScripts is the number of script items across the eight categories above.
        double script_percent = (count / Util.totalScripts) * 100;

        double cmd_count = GetPercent("file_management") + GetPercent("disk_management") + GetPercent("install")
                + GetPercent("network") + GetPercent("Pipes_Filters") +
                GetPercent("process") + GetPercent("user_management") + GetPercent("utilities");
        // Util.totalCommands is the number of command items across the eight categories above.
        double cmd_percent = (cmd_count / Util.totalCommands) * 100;

        double theory_count = GetPercent("theory");
        // Example: 12 completed theory items out of a total of 40 gives 30.0.
        double theory_percent = (theory_count / Util.totalTheory) * 100;

        // Each of the three areas is weighted equally, however many items it holds.
        double percent_total = 3;

        // Example: scripts 50.0, commands 40.0, theory 31.0 give 121.0 / 3 = 40.33.
        double percent = ((script_percent + cmd_percent + theory_percent)/percent_total);

        // The cast truncates, so 40.33 becomes 40 and 99.9 becomes 99; the value "Completed" needs
        // is reached only when the average is at least 100.
        int final_percent = (int) percent;
        String per = final_percent + "";
        app_per.setText(per);
        progress_bar.setProgress(final_percent);

        getResources().getDrawable(R.drawable.ic_badge).mutate().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        // Cleared first so the label shows no stale level.
        app_level.setText("");

        // Branches are tested in order, so the shared boundaries go to the lower band: 25 reads
        // "Just Started", 50 "Intermediate.." and 75 "Half the Way". The example value 40 lands in
        // the second band and tints badge1. Values above 100 match no branch and leave the label
        // empty. Badges are only tinted, never reset, so tints set here stay for the life of this
        // view.
        if(final_percent<=25){
            app_level.setText("Just Started");

        }
        else if(final_percent>=25 && final_percent<=50){
            app_level.setText("Intermediate..");
            badge1.setColorFilter(Color.RED);

        }
        else if(final_percent>=50 && final_percent<=75){
            app_level.setText("Half the Way");
            badge1.setColorFilter(Color.RED);
            badge2.setColorFilter(Color.RED);

        }
        else if(final_percent>=75 && final_percent<=99){
            app_level.setText("Almost Done");
            badge1.setColorFilter(Color.RED);
            badge2.setColorFilter(Color.RED);

        }
        else if(final_percent==100){
            app_level.setText("Completed");
            badge1.setColorFilter(Color.RED);
            badge2.setColorFilter(Color.RED);
            badge3.setColorFilter(Color.RED);

        }

        return view;
    }

    /**
     * Adds the four grid tiles in display order, each pairing a title with the drawable at the
     * same index in images.
     */
    private void prepareAlbums() {
        int[] images = new int[]{
                R.drawable.weblink_icon,
                R.drawable.feedback_icon,
                R.drawable.rating_icon,
                R.drawable.share_icon,
        };
        RecyclerItem a = new RecyclerItem("Reference",images[0]);
        listItem.add(a);

        a = new RecyclerItem("Feedback",images[1]);
        listItem.add(a);

        a = new RecyclerItem("Ratings",images[2]);
        listItem.add(a);

        a = new RecyclerItem("Share",images[3]);
        listItem.add(a);

    }


    /**
     * Starts Show_Fav with a title and an asset path or URL under the keys "keyTitle" and
     * "keyOption", the same keys the list handler uses; FLAG_ACTIVITY_NEW_TASK lets the call run
     * from any Context.
     */
    public void ChangeActivity(String title,String option){
        Intent i = new Intent(getContext(), Show_Fav.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("keyTitle", title);
        i.putExtra("keyOption",option);
        getContext().startActivity(i);
    }

    /**
     * Reads every row that cmd_db.read returns for the category and counts the rows whose "value"
     * column is exactly "true". A category with no rows gives 0.
     */
    private double GetPercent(String value){

        Cursor res = cmd_db.read(value);
        List<String> list = new ArrayList<>();
        while (res.moveToNext()) {
            list.add(res.getString(res.getColumnIndex("value")));
        }
        // The cursor is closed before counting, since all values have already been copied into the
        // list.
        res.close();

        double count = 0;
        for (String t : list) {
            if (t.equals("true")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // Each section has three triggers, its more button, image and description, and all three
        // start the same activity.
        switch (v.getId()) {

            case R.id.script_more:
                intent = new Intent(getContext(), Example_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.cmd_more:
                intent = new Intent(getContext(), Command_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.intro_more:
                intent = new Intent(getContext(), Basic_Theory.class);
                getContext().startActivity(intent);
                // Only the basic-theory routes retitle the host's action bar, and they do so after
                // starting the new activity.
                toolbar.setTitle("Unix - Basic");
                break;

            case R.id.theory_more:
                intent = new Intent(getContext(), Index_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.rhcsa_more:
                intent = new Intent(getContext(), Certification.class);
                getContext().startActivity(intent);
                break;

            case R.id.basic_imageView:
                intent = new Intent(getContext(), Basic_Theory.class);
                getContext().startActivity(intent);
                toolbar.setTitle("Unix - Basic");
                break;

            case R.id.basic_des:
                intent = new Intent(getContext(), Basic_Theory.class);
                getContext().startActivity(intent);
                toolbar.setTitle("Unix - Basic");
                break;

            case R.id.script_imageView:
                intent = new Intent(getContext(), Example_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.script_des:
                intent = new Intent(getContext(), Example_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.cmd_imageView:
                intent = new Intent(getContext(), Command_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.cmd_des:
                intent = new Intent(getContext(), Command_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.theory_imageView:
                intent = new Intent(getContext(), Index_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.theory_des:
                intent = new Intent(getContext(), Index_Class.class);
                getContext().startActivity(intent);
                break;

            case R.id.rhcsa_imageView:
                intent = new Intent(getContext(), Certification.class);
                getContext().startActivity(intent);
                break;

            case R.id.rhcsa_des:
                intent = new Intent(getContext(), Certification.class);
                getContext().startActivity(intent);
                break;
        }

    }



    /**
     * Swaps the fragment in frame_container and adds the swap to the back stack, so Back restores
     * this fragment.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();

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
            // Offsets are based on the adapter position, so the column is position modulo
            // spanCount.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges included, spacing is split across the columns. For spanCount 2 and
                // spacing 10: column 0 gets left 10, right 5, and column 1 gets left 5, right 10,
                // so every gap and both outer edges measure 10.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing, since every row already adds spacing below
                // itself.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get nothing. For spanCount 2 and spacing 10:
                // column 0 gets left 0, right 5, and column 1 gets left 5, right 0, and the top
                // spacing goes only on rows after the first.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the display density, and the result is rounded to the
        // nearest pixel; for example, 8 dp at density 2.0 gives 16 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}

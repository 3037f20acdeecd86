/*
 * Hosts five tabbed sections, a search box and an options menu. onCreate builds the static
 * searchMap from all.properties, wires the bottom navigation and shows the home fragment. Each tab
 * swaps a fragment into frame_container and records its name in CurrentFragment. A submitted
 * search that exactly matches a map key opens Show_Fav with the mapped link. onBackPressed first
 * closes an open search, then returns to the home tab, and ends the activity only from home.
 */
package com.lorvoro.unixtutorialdev;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.lorvoro.unixtutorialdev.Classes.BottomNavigationBehavior;
import com.lorvoro.unixtutorialdev.Classes.PropertyFile;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Fragments.command_fragment;
import com.lorvoro.unixtutorialdev.Fragments.example_index_fragment;
import com.lorvoro.unixtutorialdev.Fragments.fav_fragment;
import com.lorvoro.unixtutorialdev.Fragments.home_fragment;
import com.lorvoro.unixtutorialdev.Fragments.index_fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * This activity's own search view, set in onCreate.
     */
    public MaterialSearchView search_View;
    /**
     * Static, so it outlives this instance; each onCreate replaces it with a fresh map from topic
     * name to theory link.
     */
    public static Map<String,String > searchMap;
    /**
     * Set by the navigation listener to home, command, theory, example or favorite; onBackPressed
     * reads it to decide whether to finish.
     */
    String CurrentFragment = "home";
    Fragment fragment;
    Intent intent;

    private PropertyFile propertyFile;
    private Properties prop;
    /**
     * Number of name/link pairs, read from the option key of all.properties.
     */
    public int count;
    private ActionBar toolbar;
    BottomNavigationView navigation;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_activity);

        // Kept so that the navigation listener can set a title for each tab.
        toolbar = getSupportActionBar();
        //this controls the search view
        searchViewCode();

        //this part retrieves the data inside the properties file
        searchMap = new HashMap<>();
        propertyFile = new PropertyFile(this);
        prop = propertyFile.getProperties("all.properties");
        // Integer.parseInt throws NumberFormatException if option is missing or not a whole
        // number, and that stops onCreate.
        count = Integer.parseInt(prop.getProperty("option"));
        // Keys run from 1 to count inclusive: option=2 reads exName1/theory1 and exName2/theory2.
        // A repeated name keeps its last link, and a missing key puts null into the HashMap, which
        // accepts it.
        for (int i = 1; i <= count; i++) {
            String nameKey = "exName" + i;
            String name = prop.getProperty(nameKey);
            String linkKey = "theory" + i;
            String link = prop.getProperty(linkKey);
            searchMap.put(name, link);

        }

        //navigation view at the bottom of the page
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        // The cast requires the navigation view's parent to be a CoordinatorLayout, since
        // BottomNavigationBehavior is attached through these layout params.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationBehavior());
        toolbar.setTitle("Unix");
        // Shows home without going through the listener, so CurrentFragment keeps its starting
        // value of home.
        loadFragment(new home_fragment());
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each case creates a new fragment and returns true to mark the item selected. An
            // unknown id returns false and leaves the selection as it was.
            switch (item.getItemId()) {
                case R.id.actionOnClick1:
                    toolbar.setTitle("Unix");
                    fragment = new home_fragment();
                    loadFragment(fragment);
                    CurrentFragment = "home";
                    return true;
                case R.id.actionOnClick2:
                    toolbar.setTitle("Unix - Commands");
                    fragment = new command_fragment();
                    loadFragment(fragment);
                    CurrentFragment = "command";
                    return true;
                case R.id.actionOnClick3:
                    toolbar.setTitle("Unix - Theory");
                    fragment = new index_fragment();
                    loadFragment(fragment);
                    CurrentFragment = "theory";
                    return true;
                case R.id.actionOnClick4:
                    toolbar.setTitle("Unix - Examples");
                    fragment = new example_index_fragment();
                    loadFragment(fragment);
                    CurrentFragment = "example";
                    return true;
                case R.id.actionOnClick5:
                    toolbar.setTitle("Unix - Favorite List ");
                    fragment = new fav_fragment();
                    loadFragment(fragment);
                    CurrentFragment = "favorite";
                    return true;
            }
            return false;
        }
    };

    /**
     * Replaces whatever is in frame_container and records the change on the back stack, so each
     * tab switch adds one entry.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //this is when user presses the back button
    @Override
    public void onBackPressed() {
        // Back first closes an open search, and does nothing more in that press.
        if (search_View.isSearchOpen()) {
            search_View.closeSearch();
            return;
        }
        // Selecting the home item from code fires mOnNavigationItemSelectedListener, which loads
        // the home fragment and sets CurrentFragment; the activity stays open.
        if (navigation.getSelectedItemId() != R.id.actionOnClick1) {
            navigation.setSelectedItemId(R.id.actionOnClick1);
        }else {
            // Back ends the activity only on the home tab. No branch calls super.onBackPressed, so
            // back-stack entries are not popped here.
            if (CurrentFragment.equals("home") || CurrentFragment == null) {
                finish();
            }
        }
    }


    //the following controls the search view and its control
    private void searchViewCode() {

        search_View = findViewById(R.id.search_view);

        // Suggestions come from the query_suggestions string array, separate from searchMap, so a
        // suggestion opens a page only if it equals a key exactly.
        search_View.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        search_View.setEllipsize(true);
        search_View.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                // The lookup is exact and case-sensitive; a query with a trailing space, for
                // example, finds nothing and shows No Match found.
                if (searchMap.containsKey(s)) {

                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(getApplicationContext(), Show_Fav.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("keyTitle", s);
                    intent.putExtra("keyOption", searchMap.get(s));
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "No Match found", Toast.LENGTH_LONG).show();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                return false;
            }
        });
       search_View.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // search_View is already set here because onCreate runs searchViewCode before the menu is
        // created. Linking this item lets it open the search view.
        MenuItem item = menu.findItem(R.id.app_bar_menu_search);
        search_View.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {

            case R.id.app_bar_menu_search:
                // Returns true and does nothing more, since the search view was tied to this item
                // in onCreateOptionsMenu.
                return true;
            case R.id.allCmd:
                // Opens the bundled atoz.html page through Show_Fav, the same screen used for
                // theory pages and search results.
                Intent intent = new Intent(getApplicationContext(), Show_Fav.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("keyTitle", "All Commands");
                intent.putExtra("keyOption", "file:///android_asset/atoz.html");
                getApplicationContext().startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * These two methods fulfil the SearchView.OnQueryTextListener interface declared by this
     * class; the search box in use is the MaterialSearchView set up in searchViewCode.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Toast.makeText(this, "Query is " + newText,Toast.LENGTH_SHORT);
        return false;
    }
}

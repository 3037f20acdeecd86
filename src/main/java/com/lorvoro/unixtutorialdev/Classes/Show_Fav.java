/*
 * Shows a web page in an in-app WebView and lets the user save it as a favourite. onCreate reads a
 * title and a URL from the launching Intent into static fields, loads the URL and puts the title
 * on the action bar. The options menu offers one entry, whose handler writes that same title and
 * URL pair into the favourites database. Links clicked inside the page stay in the WebView, and
 * Back steps through its history before closing the screen.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorvoro.unixtutorialdev.Database.Favorites_Database;
import com.lorvoro.unixtutorialdev.Model.Fav_item;
import com.lorvoro.unixtutorialdev.R;

public class Show_Fav extends AppCompatActivity {
    /**
     * Menu item id; the value passed to menu.add must match the one checked in
     * onOptionsItemSelected.
     */
    private static final int ADD_FAVORITE = 1;
    WebView SimpleWebID;
    static Favorites_Database favorites_database;
    /**
     * Static, so title and ex hold the values from the most recently created instance;
     * onOptionsItemSelected reads them when saving.
     */
    static String title;
    static String ex;
    ActionBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simple_webview);
        toolbar = getSupportActionBar();

        Intent screen = getIntent();
        favorites_database=new Favorites_Database(getApplicationContext());

        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        title = String.valueOf(screen.getStringExtra("keyTitle"));


        ex = String.valueOf(screen.getStringExtra("keyOption"));

        SimpleWebID = findViewById(R.id.SimpleWebID);
        // Set before loadUrl so that links followed from the first page already go through
        // CustomWebViewClient.
        SimpleWebID.setWebViewClient(new CustomWebViewClient());

        SimpleWebID.getSettings().setJavaScriptEnabled(true);
        SimpleWebID.getSettings().setBuiltInZoomControls(true);
        SimpleWebID.getSettings().setDisplayZoomControls(false);

        SimpleWebID.loadUrl(ex);

        toolbar.setTitle(title);
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String request) {
            // Loads each clicked link in this same WebView; returning true tells the WebView that
            // this call handled the navigation.
            view.loadUrl(request);
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, ADD_FAVORITE, Menu.NONE, "Add to Favorites");
        return true;
    }

    /**
     * Stores the shown page, by its title and the link it was opened with, in the favourites.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ADD_FAVORITE) {
            favorites_database.add(new Fav_item(title, ex));
            Toast.makeText(this, title + " added to Favorites", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when there is no earlier
        // page.
        if(SimpleWebID.canGoBack()) {
            SimpleWebID.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

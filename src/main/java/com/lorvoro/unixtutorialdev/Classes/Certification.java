/*
 * Shows two buttons that each open an HTML page from the app's assets. The click goes through
 * ChangeActivitySimple, which starts Show_Fav and passes the page title and URL as extras.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.lorvoro.unixtutorialdev.R;

public class Certification extends AppCompatActivity {

    ActionBar toolbar;
    Button current_view,rhcsa_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate);

        toolbar = getSupportActionBar();

        current_view = findViewById(R.id.current_view);
        rhcsa_view = findViewById(R.id.rhcsa_view);

        // Both buttons share one listener, which picks the page by view id.
        current_view.setOnClickListener(ImageListener);
        rhcsa_view.setOnClickListener(ImageListener);

    }

    //On Click Listener !!!
    View.OnClickListener ImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.current_view:
                    ChangeActivitySimple("Current certifications","file:///android_asset/info/current_certification.html");
                    break;

                case R.id.rhcsa_view:
                    ChangeActivitySimple("RHCSA Objectives","file:///android_asset/info/rhcsa.html");
                    break;

                // The default opens the same page as rhcsa_view, for any other view this listener
                // is attached to.
                default:
                    ChangeActivitySimple("RHCSA Objectives","file:///android_asset/info/rhcsa.html");

            }
        }
    };

    //Used for Changing and passing the key from main to second activity
    public void ChangeActivitySimple(String title,String Html_File) {
        // Show_Fav must read the title under "keyTitle" and the URL under "keyOption".
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context
        // rather than this activity.
        Intent ChangebuttonActivity = new Intent(getApplicationContext(),Show_Fav.class);
        ChangebuttonActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ChangebuttonActivity.putExtra("keyTitle",title);
        ChangebuttonActivity.putExtra("keyOption",Html_File);
        getApplicationContext().startActivity(ChangebuttonActivity);
    }

}

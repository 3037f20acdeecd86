package com.lorvoro.unixtutorialdev.Classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.lorvoro.unixtutorialdev.MainActivity;
import com.lorvoro.unixtutorialdev.R;

public class SplashScreen extends Activity {

    ProgressBar mProgress;

    /*shows the splash layout and starts the app after a short delay on a background thread */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The wait runs off the UI thread so the splash layout can draw; starting the next
        // activity and finishing are also done from this thread.
        new Thread(new Runnable() {
            public void run() {
                doWork();
                startApp();
                // Finishing removes the splash, so pressing back in the main screen does not
                // return here.
                finish();
            }
        }).start();
    }

    /*waits about 2000 milli seconds in ten steps of 200 milli seconds*/
    private void doWork()
    {
        for (int progress=0; progress<100; progress+=10) {
            try {
                Thread.sleep(200);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*after running the splash screen starts the Main Menu activity */
    private void startApp() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
    }
}

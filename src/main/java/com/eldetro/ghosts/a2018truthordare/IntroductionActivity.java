/*
 * Splash screen that hides the action bar, shows its layout for 2.5 seconds on a background thread
 * and then finishes itself.
 */
package com.eldetro.ghosts.a2018truthordare;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class IntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.activity_introduction);
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                    finish();
                } catch (Exception ex) {

                }
            }

        };
        timer.start();

    }
    /**
     * The empty override ignores the back key, so only the timer closes the splash.
     */
    @Override
    public void onBackPressed() {

    }

}

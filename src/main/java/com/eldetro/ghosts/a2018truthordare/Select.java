/*
 * Category menu in which each of four buttons plays the click and opens AddPlayer with a category
 * number as a string extra under COURSE_TITLE.
 */
package com.eldetro.ghosts.a2018truthordare;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Select extends AppCompatActivity {
    /**
     * AddPlayer reads this extra as AddPlayer.course.
     */
    public static final String COURSE_TITLE = "course title";
    public static final int CODE = 1001;
    MediaPlayer click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        click=MediaPlayer.create(Select.this,R.raw.click);

    }

    public void kids(View v){
        click.start();
        callAc(1);
    }
    public void boys(View v){
        click.start();
        callAc(2);
    }
    public void adult(View v){
        click.start();
        // The numbers do not follow button order: kids 1, boys 2, girls 3, adult 4.
        callAc(4);
    }
    public void girls(View v){
        click.start();
        callAc(3);
    }


    private void callAc(int send){
        // The number is sent as text. AddPlayer turns it back into an int with Integer.parseInt
        // and also forwards the string to Play.
        String number=String.valueOf(send);
        Intent i = new Intent(this, AddPlayer.class);
        i.putExtra(COURSE_TITLE, number);
         startActivityForResult(i, CODE);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        click.release();
    }

}

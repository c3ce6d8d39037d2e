/*
 * Home screen that plays looping background music and leads to the other screens: AddTD for
 * entries, Select for a new game, a winners dialog and an about dialog. The state flag records
 * whether music is on. Volume, onPause and onResume all check it, so playback resumes only when it
 * is not muted. Winners are read from DbHelper into two parallel lists, with win text in item and
 * F_id values in item2, which feed CustomScore.
 */
package com.eldetro.ghosts.a2018truthordare;

import Helper.DbHelper;

import Manger.CustomScore;
import Manger.WinHelper;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Start extends AppCompatActivity {
    DbHelper DH;
    MediaPlayer mmplay,click;
    /**
     * True while music is on; volume flips it.
     */
    boolean state=true;
    WinHelper WH=new WinHelper();
    ListView list;
    public CustomScore adapter2;
    ArrayList<String> item=new ArrayList<String>();
    ArrayList<String> item2=new ArrayList<String>();
    Dialog winersDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is started before this screen's layout is set, so it appears over the home
        // screen while the music starts underneath.
        Intent intent=new Intent(this, IntroductionActivity.class);
         startActivity(intent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mmplay = MediaPlayer.create(Start.this, R.raw.mplay);
        click=MediaPlayer.create(Start.this,R.raw.click);
        mmplay.start();
        mmplay.setLooping(true);

        // This adapter is built with the empty lists; showWiners replaces it with one bound to
        // fresh data.
        adapter2 = new CustomScore(item, item2, this);
    }




    public void volume(View v){
        click.start();
        Button volumeButton=findViewById(R.id.volume);
        if (state){
            volumeButton.setBackgroundResource(R.drawable.mute);
            mmplay.stop();
            state=false;

        }else
        {
            volumeButton.setBackgroundResource(R.drawable.volume);
            // A stopped MediaPlayer cannot start again without preparing, so unmuting releases it
            // and builds a new player instead of calling start.
            mmplay.release();
            mmplay=MediaPlayer.create(Start.this,R.raw.mplay);
            mmplay.start();
            mmplay.setLooping(true);
            state=true;
        }
    }

    public void addD(View v){
        click.start();
        Intent intent=new Intent(this, AddTD.class);
        startActivity(intent);
    }
    public void play(View v){
        click.start();
        Intent intent=new Intent(this, Select.class);
        startActivity(intent);
    }
    public void Winers(View v){
        click.start();
        showWiners();
    }


    private void showWiners() {
        DH=new DbHelper(this);
        // The dialog appears only when WinCheck reports stored wins. Otherwise the tap does
        // nothing visible. A list shown before is closed first.
        if (winersDialog!=null) winersDialog.dismiss();
        if (DH.WinCheck()){

            LayoutInflater li = LayoutInflater.from(this);
            View promptsView = li.inflate(R.layout.winers, null);
            // Both lists are cleared before filling so entries from an earlier opening are not
            // repeated; index i of item and of item2 describes the same win.
            item.clear();
            item2.clear();
            list=promptsView.findViewById(R.id.listwiners);
            list.setAdapter(null);
            for (WinHelper W:DH.GetWin()){

                item.add(W.getWin());
                item2.add(String.valueOf(W.getF_id()));



            }


            adapter2 = new CustomScore(item, item2, this);
            list=promptsView.findViewById(R.id.listwiners);
            list.setAdapter(adapter2);
            winersDialog = new Dialog(this);
            winersDialog.setContentView(promptsView);
            winersDialog.show();
        }

    }
    public void refresh()
    {
        showWiners();
    }

    public void About(View v){
        click.start();
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.about, null);

        // A new dialog is built on every tap and is not kept in a field, unlike the winners
        // dialog.
        final Dialog aboutDialog = new Dialog(this);
        aboutDialog.setContentView(promptsView);
        aboutDialog.show();
    }






    @Override
    protected void onPause(){
        super.onPause();
        // Music pauses whenever the screen leaves the foreground, and plays again on return
        // unless it is muted.
        if (state) mmplay.pause();
    }
    //При возобновлении
    @Override
    protected void onResume(){
        super.onResume();
        if (state) mmplay.start();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Both players are released here, and neither may be used afterwards.
        mmplay.release();
        click.release();
    }
}

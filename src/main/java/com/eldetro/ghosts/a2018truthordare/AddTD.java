/*
 * Lets the user add truth and dare texts and view the stored ones. Both buttons read the same text
 * field. A non-empty entry is written through DbHelper, and then the list is refilled with all
 * truths or all dares from the database. One item list and one adapter serve both kinds, so the
 * list shows whichever kind was last added or reloaded.
 */
package com.eldetro.ghosts.a2018truthordare;

import Helper.DbHelper;

import Manger.CustomAdapter;
import Manger.DareHelper;
import Manger.TruthHelper;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class AddTD extends AppCompatActivity {
    MediaPlayer click;
    DbHelper DH;
     /**
      * A single helper object of each kind is reused for every insert, and its text is set just
      * before add_truth or add_dare.
      */
     TruthHelper TH=new TruthHelper();
    DareHelper Dh =new DareHelper();
    String GetText;
    ListView list;
    private CustomAdapter adapter2;
    ArrayList<String> item=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_td);
        click=MediaPlayer.create(AddTD.this,R.raw.click);
        EditText editText=findViewById(R.id.addtdf);
        editText.setText("");
        // The adapter built here is not attached, so the list stays empty until a button or reload
        // fills it.
        adapter2 = new CustomAdapter(item, this,1);

    }

    public void addtruth(View v){
        click.start();
        EditText editText=findViewById(R.id.addtdf);
        GetText=editText.getText().toString();

        // Empty input skips the insert but still shows the current truths.
        if (GetText.equals("")){
            showt();

        }else{


            TH.setTruth(GetText);
            DH=new DbHelper(this);
            DH.add_truth(TH);
            editText.setText("");
            showt();

        }


        }


    public void adddare(View v){
        click.start();

        EditText editText=findViewById(R.id.addtdf);
        GetText=editText.getText().toString();

        if (GetText.equals("")){
            showd();

        }else{


            Dh.setDare(GetText);
            DH=new DbHelper(this);
            DH.add_dare(Dh);
            editText.setText("");
           showd();

        }


    }

    private void showt() {

        // Clearing and detaching first keeps an empty table from leaving the other kind's entries
        // on screen.
        item.clear();
        list=findViewById(R.id.list);
        list.setAdapter(null);

        DH=new DbHelper(this);
        if (DH.TruthCheck()){
            for (TruthHelper t:DH.GetTruth()){

                item.add(t.getTruth());

            }

            ShowAdapter();
        }
    }

    private void showd() {

        item.clear();
        list=findViewById(R.id.list);
        list.setAdapter(null);

        DH=new DbHelper(this);
        if (DH.DareCheck()){
            for (DareHelper t:DH.GetDare()){

                item.add(t.getDare());

            }

            ShowAdapter();
        }
    }

    public void ShowAdapter()
    {
        adapter2 = new CustomAdapter(item, this,1);
        list = findViewById(R.id.list);
        list.setAdapter(adapter2);
    }
/**
 * A table of 1 reloads dares. Any other value reloads truths.
 */
public void reload(int table)
{
    if (table==1)showd();
    else
        showt();

}

    @Override
    protected void onDestroy(){
        super.onDestroy();
        click.release();
    }

}

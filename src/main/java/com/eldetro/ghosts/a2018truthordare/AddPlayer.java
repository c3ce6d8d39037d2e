/*
 * Collects player names for a game and then opens Play with the chosen category and round count.
 * Select passes the category as a numeric string extra, kept in data[0]. Each add or reload reads
 * every name from DbHelper into item and builds a new CustomAdapter for the list. StartPlay counts
 * the stored players and accepts only two to eight. It then asks for a round count in a dialog
 * whose OK handler fills data[1] and starts Play with the two-slot array.
 */
package com.eldetro.ghosts.a2018truthordare;

import Helper.DbHelper;

import Manger.CustomAdapter;
import Manger.PlayerHelper;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class AddPlayer extends AppCompatActivity {
    EditText playertext;
    /**
     * One PlayerHelper instance is reused for every insert, and its name is overwritten just
     * before each add_player call.
     */
    PlayerHelper PH=new PlayerHelper();
    DbHelper DH;
    String GetText;
    private CustomAdapter adapter2;
    ArrayList<String> item=new ArrayList<>();
    ListView list;

    /**
     * The key of Select's extra. It is also the key for the String[] extra sent to Play.
     */
    public static final String course = Select.COURSE_TITLE;
    protected String CourseTitle;
    public int show_course;
    MediaPlayer click;
    String getrounds;
    /**
     * Slot 0 holds the category string from Select and slot 1 the round count; the whole array
     * goes to Play as one extra.
     */
    public String data[] = new String[2];
    /**
     * StartPlay fills this counter, and each of its branches resets it to zero so the next tap
     * counts from scratch.
     */
    int playerCheck = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        playertext=findViewById(R.id.editText1);
        adapter2 = new CustomAdapter(item, this,2);
        click=MediaPlayer.create(AddPlayer.this,R.raw.click);


        Intent i = getIntent();
        CourseTitle = i.getStringExtra(course);
        // Integer.parseInt throws if the extra is missing or is not a whole number; Select sends
        // one of 1 to 4 as text.
        show_course = Integer.parseInt(CourseTitle);

        data[0] = CourseTitle;
        playertext.setText("");


        DH=new DbHelper(this);
        // The list gets an adapter only when stored players exist; otherwise the ListView stays
        // empty until the first add.
        if (DH.PlayerCheck()){
            for (PlayerHelper pp:DH.GetPlayer()){

                item.add(pp.getPlayer_name());

            }
            ShowAdapter();
        }
        }

   public void AddPlayer(View v){
       click.start();

        playertext=findViewById(R.id.editText1);
        GetText=playertext.getText().toString();

        // A blank field adds nothing but still reloads the list.
        if (GetText.equals("")){
            showp();

        }else{


            PH.setPlayer_name(GetText);
            DH=new DbHelper(this);
            DH.add_player(PH);
            playertext.setText("");
            showp();

        }


    }

    private void showp() {

        // Clearing item and detaching the old adapter first means that when PlayerCheck finds no
        // rows, the screen shows an empty list rather than stale names.
        item.clear();
        list=findViewById(R.id.ListView1);
        list.setAdapter(null);

        DH=new DbHelper(this);
        if (DH.PlayerCheck()){
            for (PlayerHelper pp:DH.GetPlayer()){

                item.add(pp.getPlayer_name());


            }

            ShowAdapter();
        }
    }

    public void ShowAdapter()
    {
        adapter2 = new CustomAdapter(item, this,2);
        list = findViewById(R.id.ListView1);
        list.setAdapter(adapter2);
    }

    public void refresh()
    {
        showp();
    }

    public static final int Code = 2001;
    public void StartPlay(View v) {

        click.start();

        DH=new DbHelper(this);
        if (DH.PlayerCheck()){
            for (PlayerHelper pp:DH.GetPlayer()){

                playerCheck++;
            }
        }

        // The allowed range is 2 to 8 inclusive. For example, 9 stored players give the maximum
        // warning and no dialog.
        if (playerCheck < 2)
        {
            Tostcall("At least 2 Players");
            playerCheck =0;
        } else
        if (playerCheck > 8)
        {
            Tostcall("Maximam 8 Player");
            playerCheck =0;
        }
        else
        {
            playerCheck =0;

            LayoutInflater li = LayoutInflater.from(this);
            final View promptsView = li.inflate(R.layout.round, null);
            final CheckBox unlimited=promptsView.findViewById(R.id.unlimited);
            final Button okplay2 = promptsView.findViewById(R.id.okplay);

            final Dialog roundsDialog = new Dialog(this);
            // The dialog is not cancelable, so it closes only after a valid round count has
            // started Play.
            roundsDialog.setCancelable(false);

            roundsDialog.setContentView(promptsView);
            roundsDialog.show();
            okplay2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EditText editText = promptsView.findViewById(R.id.roundno);
                        getrounds = editText.getText().toString();
                        // The unlimited box overrides any typed text with a very large round
                        // count.
                        if (unlimited.isChecked()) getrounds = "100000000";

                        // The parse only checks the text. Text that is not a number, including an
                        // empty field, throws NumberFormatException, shows the toast and leaves
                        // the dialog open.
                        Double.parseDouble(getrounds);
                        data[1] = getrounds;

                        // Play is launched before the list reload and the dismiss, so data[1] must
                        // already hold the rounds.
                        startPlay();

                        showp();
                        roundsDialog.dismiss();

                    } catch (NumberFormatException e) {
                        Tostcall("Only Digits");
                    }

                }
            });

        }


    }

    private void startPlay() {
        Intent intent3 = new Intent(AddPlayer.this, Play.class);
        intent3.putExtra(course, data);
         startActivityForResult(intent3, Code);
    }

    private void Tostcall(String m)
    {
        Toast.makeText(this,m,Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        click.release();
    }

}

/*
 * Runs a spin-the-bottle truth-or-dare game screen. onCreate reads the course number and round
 * count from the launching intent. It then loads the saved bottle image, any stored truths and
 * dares, and the players from DbHelper, and places each player's name at a seat on a board picked
 * by player count. Dragging turns the bottle with the finger. On release the summed horizontal
 * velocity picks a spin band, RotateBottle animates to a random angle, and when the animation ends
 * dilog1 maps that angle to a seated player. That player picks truth or dare, and pressing done
 * calls AddScore, which re-sorts the scores, saves the leader and ends the game after the set
 * number of rounds. Touch, spin and score state live in shared fields, so the result depends on
 * onTouch running before RotateBottle and dilog1.
 */
package com.eldetro.ghosts.a2018truthordare;

import Helper.DbHelper;

import Manger.DareHelper;
import Manger.ImageManager;
import Manger.PlayerHelper;
import Manger.TruthDare;
import Manger.TruthHelper;
import Manger.WinHelper;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Random;

/**
 * Implements OnTouchListener itself so onCreate can register the activity as the bottle's touch
 * handler.
 */
public class Play extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Angle under the finger at the previous touch event. ACTION_DOWN sets it and each ACTION_MOVE
     * moves it forward, so the drag turns the bottle in small steps.
     */
    private double startAngle;
    /**
     * Set to the release angle on ACTION_UP, then overwritten by RotateBottle with the random
     * landing angle.
     */
    private double endAngle;

    protected String Coursetitle;
    /**
     * Number of done presses before the final score dialog, parsed from the second intent string.
     * AddScore compares it with CheckRonds.
     */
    double Rounds;

    MediaPlayer click;
    WinHelper WH = new WinHelper();
    ImageButton bottle;
    DbHelper DH;
    Animation animRotate;
    /**
     * Replaced in onCreate by the intent's string array. Index 0 is the course number and index 1
     * the round count; both are parsed, so non-numeric text throws NumberFormatException.
     */
    public String[] data1 = new String[2];
    ImageManager IM = new ImageManager();
    PlayerHelper PH = new PlayerHelper();
    int playercount = 0;
    TruthDare TD = new TruthDare();

    /**
     * Filled from the database only when TruthCheck or DareCheck is true. The prompt methods read
     * them only while t2 < t1 or d2 < d1, which needs at least one stored row.
     */
    private String[] SelectT;
    private String[] SelectD;
    String SelectedName;

    /**
     * Parallel arrays kept in the same order. AddScore sorts both together, so after the first
     * point an index no longer matches PlayerName and lookups go by name.
     */
    private int[] Score;
    private String[] ScoreName;

    private AdView mAdView;
    TextView ptv1, ptv2, ptv3, ptv4, ptv5, ptv6, ptv7, ptv8;
    /**
     * Eight slots, the most any seat layout places. Entries fill in database order, and the index
     * is the seat that dilog1's angle ranges refer to.
     */
    String[] PlayerName = new String[8];
    int i = 0;
    /**
     * 0 until the first prompt has shown its fixed text. Both prompt methods check it before
     * drawing stored entries.
     */
    int firsttime = 0;

    /**
     * X velocities taken from the VelocityTracker at press and release. Their sum, swipeVelocity,
     * picks durationset.
     */
    private long pressVelocity;
    private long releaseVelocity;
    private long swipeVelocity;
    private double currentAngle;
    /**
     * Latch for the direction: 0 after a press, 1 once a move has set spinDirection.
     */
    int condition = 0;
    /**
     * Set to 1 when the release speed falls in no spin band, which keeps RotateBottle from
     * running.
     */
    int skipSpin = 0;
    /**
     * Database id of this game's win row. It stays 0 until AddScore first inserts the row; later
     * calls update that row.
     */
    int winRowId = 0;
    float releaseAngle = 0;
    /**
     * spinDirection starts at 360, meaning no direction yet. Only -1 reverses the spin.
     */
    float spinDirection = 360;
    private double stoprotation;
    /**
     * Index into the ten bottle drawables; ChangeBottle wraps it from 9 back to 0.
     */
    int BottlePos = 0;
    /**
     * t1 and d1 count the stored truths and dares. t2 and d2 first serve as fill indices in
     * onCreate and are then reused to count how many stored entries have been drawn.
     */
    int t1 = 0;
    int t2 = 0;
    int d1 = 0;
    int d2 = 0;
    /**
     * Signed end angle of the last spin animation. A negative value tells dilog1 that the spin ran
     * backwards.
     */
    float toDegrees;

    /**
     * Static, so it outlives one activity instance. onCreate creates it once and resets it on
     * later creations.
     */
    private static Matrix matrix;

    /**
     * Random part of the last spin, in [0, 360). dilog1 turns it into the stopping angle.
     */
    double landingAngle;
    /**
     * Static bitmap decoded from bottle1 only while still null, so the decode happens once per
     * process.
     */
    private static Bitmap imageOriginal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);


        // Ad banner setup: the SDK is initialised, then an ad is requested for the layout's
        // AdView.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One click sound shared by the buttons. onDestroy releases it.
        click = MediaPlayer.create(this, R.raw.click);
        data1 = getIntent().getStringArrayExtra(AddPlayer.course);

        show_course = Integer.parseInt(data1[0]);

        Rounds = Double.parseDouble(data1[1]);

        bottle = findViewById(R.id.imageButton);


        // Ten drawables indexed by the stored image state, so a stored value must be 0 to 9.
        // ChangeBottle uses the same order.
        final int[] BottleImg = {R.drawable.bottle1, R.drawable.bottle2, R.drawable.bottle3, R.drawable.bottle4, R.drawable.bottle5,
                R.drawable.bottle6, R.drawable.bottle7, R.drawable.bottle8, R.drawable.bottle9, R.drawable.bottle10};


        DH = new DbHelper(this);
        // Each saved state is applied in turn, so the last one returned sets the bottle. With none
        // saved, state 0 is stored under id 1 and the layout's own background stays on screen.
        if (DH.ImageStateCheck()) {
            for (ImageManager fa : DH.GetImageState()) {
                bottle.setBackgroundResource(BottleImg[fa.getImageState()]);
            }
        } else {
            IM.setImageId(1);
            IM.setImageState(0);
            DH.add_Imagestate(IM);
        }


        // Two passes over the same list: the first counts rows into t1 to size SelectT, the second
        // copies each truth. Resetting t2 afterwards lets selectTruth count draws with it.
        if (DH.TruthCheck()) {

            List<TruthHelper> DHT = DH.GetTruth();
            for (TruthHelper fa : DHT) {
                t1++;
            }

            SelectT = new String[t1];

            for (TruthHelper fa : DHT) {
                SelectT[t2] = fa.getTruth();

                t2++;
            }

            t2 = 0;
        }
        // Same two-pass load for dares: d1 sizes SelectD, and d2 is reset to count draws in
        // selectDare.
        if (DH.DareCheck()) {

            List<DareHelper> DHD = DH.GetDare();
            for (DareHelper fa : DHD) {
                d1++;
            }

            SelectD = new String[d1];

            for (DareHelper fa : DHD) {
                SelectD[d2] = fa.getDare();

                d2++;
            }
            d2 = 0;
        }


        // Each stored player takes the next PlayerName slot, so playercount ends equal to the
        // number of rows returned.
        for (PlayerHelper fa : DH.GetPlayer()) {
            playercount++;
            PlayerName[i] = fa.getPlayer_name();
            i++;
        }


        // Scores start at 0 and ScoreName copies the names in entry order. Before any point,
        // Score(View) therefore lists players in the order they were added.
        Score = new int[playercount];
        ScoreName = new String[playercount];

        for (int i = 0; i < Score.length; i++) {
            Score[i] = 0;
        }

        for (int i = 0; i < Score.length; i++)
            ScoreName[i] = PlayerName[i];


        ImageView pim = findViewById(R.id.playerimageview);
        ptv1 = findViewById(R.id.pnt1);
        ptv2 = findViewById(R.id.pnt2);
        ptv3 = findViewById(R.id.pnt3);
        ptv4 = findViewById(R.id.pnt4);
        ptv5 = findViewById(R.id.pnt5);
        ptv6 = findViewById(R.id.pnt6);
        ptv7 = findViewById(R.id.pnt7);
        ptv8 = findViewById(R.id.pnt8);


        // The board picture and which of the eight seat labels show depend on the player count.
        // Each branch also shifts and rotates labels so they sit at the seats on that picture.
        // Names go in PlayerName order, and dilog1's angle ranges for the same count point back to
        // those indices. Counts outside 2 to 8 match no branch and leave the layout's board and
        // labels unchanged.
        if (playercount == 2) {
            pim.setImageResource(R.drawable.playerb2);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv1.setTranslationY(100);
            ptv2.setTranslationY(100);
            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);


        } else if (playercount == 3) {
            // Three players use only labels 2, 4 and 7, holding players 0, 1 and 2.
            pim.setImageResource(R.drawable.playerb3);
            ptv2.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv7.setVisibility(View.VISIBLE);
            ptv2.setTranslationX(100);
            ptv7.setTranslationX(-270);
            ptv7.setTranslationY(70);
            ptv7.setRotation(30);
            ptv2.setText(PlayerName[0]);
            ptv4.setText(PlayerName[1]);
            ptv7.setText(PlayerName[2]);

        } else if (playercount == 4) {

            pim.setImageResource(R.drawable.playerb4);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv7.setVisibility(View.VISIBLE);
            ptv1.setTranslationY(100);
            ptv1.setTranslationX(50);
            ptv2.setTranslationY(100);
            ptv2.setTranslationX(50);
            ptv7.setTranslationX(120);
            ptv7.setTranslationY(70);
            ptv7.setRotation(90);
            ptv4.setTranslationX(130);
            ptv4.setRotation(270);
            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);
            ptv4.setText(PlayerName[2]);
            ptv7.setText(PlayerName[3]);

        } else if (playercount == 5) {
            pim.setImageResource(R.drawable.playerb5);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv3.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv8.setVisibility(View.VISIBLE);
            ptv2.setTranslationY(120);
            ptv4.setTranslationX(130);
            ptv4.setRotation(290);
            ptv1.setTranslationY(-80);
            ptv1.setTranslationX(20);
            ptv1.setRotation(30);
            ptv8.setTranslationY(-10);
            ptv8.setTranslationX(-10);
            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);
            ptv3.setText(PlayerName[2]);
            ptv4.setText(PlayerName[3]);
            ptv8.setText(PlayerName[4]);

        } else if (playercount == 6) {

            pim.setImageResource(R.drawable.playerb6);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv3.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv6.setVisibility(View.VISIBLE);
            ptv7.setVisibility(View.VISIBLE);
            ptv1.setTranslationY(-50);
            ptv1.setRotation(20);
            ptv2.setTranslationX(120);
            ptv2.setTranslationY(-110);
            ptv2.setRotation(330);
            ptv4.setTranslationX(130);
            ptv4.setTranslationY(50);
            ptv4.setRotation(270);
            ptv6.setRotation(210);
            ptv6.setTranslationY(50);
            ptv7.setTranslationX(110);
            ptv7.setRotation(90);

            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);
            ptv3.setText(PlayerName[2]);
            ptv4.setText(PlayerName[3]);
            ptv6.setText(PlayerName[4]);
            ptv7.setText(PlayerName[5]);
        } else if (playercount == 7) {


            pim.setTranslationX(100);
            pim.setImageResource(R.drawable.playerb7);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv3.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv5.setVisibility(View.VISIBLE);
            ptv6.setVisibility(View.VISIBLE);
            ptv7.setVisibility(View.VISIBLE);

            ptv1.setTranslationX(50);
            ptv2.setTranslationX(40);

            ptv2.setTranslationY(-90);

            ptv3.setTranslationX(60);
            ptv3.setTranslationY(-50);

            ptv4.setTranslationX(40);
            ptv5.setTranslationY(-120);
            ptv5.setTranslationX(40);
            ptv6.setTranslationY(-50);
            ptv7.setTranslationX(90);
            ptv7.setTranslationY(90);
            ptv7.setRotation(60);

            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);
            ptv3.setText(PlayerName[2]);
            ptv4.setText(PlayerName[3]);
            ptv5.setText(PlayerName[4]);
            ptv6.setText(PlayerName[5]);
            ptv7.setText(PlayerName[6]);
        } else if (playercount == 8) {
            pim.setImageResource(R.drawable.playerb8);
            ptv1.setVisibility(View.VISIBLE);
            ptv2.setVisibility(View.VISIBLE);
            ptv3.setVisibility(View.VISIBLE);
            ptv4.setVisibility(View.VISIBLE);
            ptv5.setVisibility(View.VISIBLE);
            ptv6.setVisibility(View.VISIBLE);
            ptv7.setVisibility(View.VISIBLE);
            ptv8.setVisibility(View.VISIBLE);
            ptv1.setText(PlayerName[0]);
            ptv2.setText(PlayerName[1]);
            ptv3.setText(PlayerName[2]);
            ptv4.setText(PlayerName[3]);
            ptv5.setText(PlayerName[4]);
            ptv6.setText(PlayerName[5]);
            ptv7.setText(PlayerName[6]);
            ptv8.setText(PlayerName[7]);


        }


        // These static objects are shared across instances: the bitmap is decoded once, and the
        // matrix is created once and reset on each later creation.
        if (imageOriginal == null) {
            imageOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.bottle1);
        }
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }

        // The same button is also held as bottle1 with the activity as its touch listener.
        // getAngle reads its size, and rotateBottle animates it during a drag.
        bottle1 = findViewById(R.id.imageButton);
        bottle1.setOnTouchListener(this);


    }

    /**
     * Spin band chosen on release: 300, 500, 700, 900 or 1000. RotateBottle clamps 900 and above
     * to 900, and the end-of-spin callback shows a player only below 900.
     */
    long durationset = 800;
    /**
     * Counts done presses starting from 1. AddScore ends the game once it reaches Rounds.
     */
    int CheckRonds = 1;

    /**
     * Maps durationset to extra whole turns and a duration multiplier. A band of 700 adds 1080
     * degrees (three turns) over 700 × 3 = 2100 ms. A band of 500 adds five turns over 2500 ms,
     * and 300 adds eight turns over 3600 ms. A band of 900 or more becomes 900, with 1 extra
     * degree over 1800 ms, and ends in the retry toast.
     */
    private void RotateBottle() {
        int speedfactor = 0;
        int extraDegrees = 0;
        if (durationset >= 300 && durationset < 500) {
            extraDegrees = 2880;
            speedfactor = 12;

        } else if (durationset >= 500 && durationset < 700) {
            extraDegrees = 1800;
            speedfactor = 5;

        } else if (durationset >= 700 && durationset < 900) {
            extraDegrees = 1080;
            speedfactor = 3;


        } else if (durationset >= 900) {
            durationset = 900;
            extraDegrees = 1;
            speedfactor = 2;

        } else {
            extraDegrees = 1;
            speedfactor = 1;

        }

        // Looks the bottle view up again, so the animation always targets the current layout's
        // button.
        bottle = findViewById(R.id.imageButton);

        // Random landing angle in [0, 360). Integer.MAX_VALUE becomes the float 2^31, so a
        // nextFloat() of 0.5 gives 2^30 = 1073741824, and 1073741824 % 360 = 64 degrees.
        toDegrees = new Random().nextFloat() * Integer.MAX_VALUE % 360;
        landingAngle = toDegrees;
        stoprotation = toDegrees;
        stoprotation = (stoprotation + startAngle);
        endAngle = toDegrees;

        stoprotation = (long) endAngle;
        // Adding 1080, 1800 or 2880 keeps the landing angle modulo 360 equal to the random part.
        // A spinDirection of -1 from the first drag step spins the other way; its initial 360 and 1
        // both spin forward.
        if (spinDirection == -1) {
            toDegrees = -(toDegrees + extraDegrees);
        } else {
            toDegrees = (toDegrees + extraDegrees);
        }

        // The animation always starts at 0 degrees, the bottle's unrotated pose, not where the
        // drag left it. Fill-after holds the final angle on screen until the next animation.
        animRotate = new RotateAnimation(0.0f, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animRotate.setFillAfter(true);
        animRotate.setDuration(durationset * speedfactor);
        // The decelerate interpolator makes the bottle slow down to its stop instead of halting at
        // full speed.
        animRotate.setInterpolator(new DecelerateInterpolator());
        bottle.startAnimation(animRotate);
        // Block touches while the bottle spins
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // The delay equals the animation length, so touches come back and the result appears as
        // the spin ends, unless the screen was closed meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (durationset < 900) {
                    dilog1();
                } else {
                    Tostcall();
                }
            }
        }, durationset * speedfactor);

    }

    /**
     * Builds a fresh score dialog on each call, appending one line per player from ScoreName and
     * Score in their current order. That order is sorted by score once AddScore has run.
     */
    public void Score(View view) {
        click.start();
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView1 = layoutInflaterAndroid.inflate(R.layout.score, null);
        TextView tv = mView1.findViewById(R.id.scoreview);

        for (int i = 0; i < playercount; i++) {
            tv.append(" " + ScoreName[i] + "    " + Score[i] + "\n");
        }

        final Dialog scoreDialog = new Dialog(Play.this);
        scoreDialog.setContentView(mView1);
        scoreDialog.show();
    }

    /**
     * Reads the saved state (the last row returned wins), steps to the next of the ten bottles and
     * wraps 9 to 0. It then deletes row 1 and adds the new state under id 1 before showing the new
     * image.
     */
    public void ChangeBottle(View view) {
        click.start();
        for (ImageManager fa : DH.GetImageState()) {
            BottlePos = fa.getImageState();

        }

        BottlePos = BottlePos + 1;
        if (BottlePos == 10) {
            BottlePos = 0;
        }
        DH.DeleteImageState(1);
        IM.setImageId(1);
        IM.setImageState(BottlePos);
        DH.add_Imagestate(IM);
        final int[] BottleImg = {R.drawable.bottle1, R.drawable.bottle2, R.drawable.bottle3, R.drawable.bottle4, R.drawable.bottle5,
                R.drawable.bottle6, R.drawable.bottle7, R.drawable.bottle8, R.drawable.bottle9, R.drawable.bottle10};

        bottle.setBackgroundResource(BottleImg[BottlePos]);

    }

    /**
     * Course number from the intent. In the prompt methods, values 1 to 4 pick the Kid, Boy, Girl
     * or Adult built-in lists; any other value picks none of them.
     */
    public int show_course = 0;

    /**
     * Obtained on the first press and cleared on later presses, so one tracker serves the whole
     * activity.
     */
    private VelocityTracker vTracker = null;
    private ImageButton bottle1;

    /**
     * Always returns true so this view keeps receiving the MOVE and UP events of the same gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (vTracker == null) {
                    vTracker = VelocityTracker.obtain();
                } else {
                    vTracker.clear();
                }
                vTracker.addMovement(event);

                startAngle = getAngle(event.getY(), event.getX());
                condition = 0;
                // The velocity at press is stored so it can be added to the release velocity
                // later.
                pressVelocity = (long) vTracker.getXVelocity();

                break;
            case MotionEvent.ACTION_MOVE:

                vTracker.addMovement(event);
                // A unit of 700 ms makes velocities pixels per 700 ms; the release bands in
                // ACTION_UP are measured in these units.
                vTracker.computeCurrentVelocity(700);
                currentAngle = getAngle(event.getY(), event.getX());
                // The first move that changes the angle latches spinDirection until the
                // next press. condition stops later moves from changing it.
                if ((currentAngle < startAngle) && condition == 0) {
                    condition = 1;
                    spinDirection = -1;

                } else if ((currentAngle > startAngle) && condition == 0) {
                    condition = 1;
                    spinDirection = 1;
                }
                // Each move turns the bottle by the step since the last event. The current angle
                // then becomes the start of the next step.
                rotateBottle(startAngle, currentAngle);
                startAngle = currentAngle;


                break;
            case MotionEvent.ACTION_UP:


                endAngle = getAngle(event.getY(), event.getX());

                // No movement is added for the up event, so this reads the velocity computed at
                // the last move.
                releaseVelocity = (long) vTracker.getXVelocity();


                swipeVelocity = (releaseVelocity + pressVelocity);

                releaseAngle = (float) endAngle;
                skipSpin = 0;
                durationset = 0;
                // Bands on the summed velocity: (1000, 2000) gives 1000 and (2500, 3500) gives
                // 900, the weak retry spins. (3500, 5500) gives 700, (5500, 7000) gives 500 and
                // (7000, 18000) gives 300. Below -6000 gives 300, and (-6000, -3000) gives 700.
                // All bounds are exclusive, so 3500, 2200 or 20000 reach the last branch and no
                // spin starts. For example, a sum of 4000 gives 700: three extra turns, then the
                // player dialog.
                if ((swipeVelocity < 2000) && swipeVelocity > 1000) {
                    durationset = 1000;
                } else if (((swipeVelocity > 2500) && swipeVelocity < 3500)) {
                    durationset = 900;
                } else if ((swipeVelocity > 3500) && swipeVelocity < 5500) {
                    durationset = 700;
                } else if ((swipeVelocity > 5500) && swipeVelocity < 7000) {
                    durationset = 500;
                } else if ((swipeVelocity < 18000) && swipeVelocity > 7000) {
                    durationset = 300;
                } else if (swipeVelocity < -6000) {
                    durationset = 300;
                } else if (swipeVelocity < -3000 && swipeVelocity > -6000) {
                    durationset = 700;
                } else {
                    durationset = 1000;
                    skipSpin = 1;
                }

                if (skipSpin == 0)
                    RotateBottle();


                break;

            default:
                break;
        }
        return true;
    }

    // Angle in degrees of the touch point around the bottle's center
    private double getAngle(double xTouch,
                            double yTouch) {
        // The first argument is measured from half the width and the second upward from half the
        // height, giving a point relative to the bottle's centre.
        double x = xTouch - (bottle1.getWidth() / 2);
        double y = bottle1.getHeight() - yTouch - (bottle1.getHeight() / 2);

        // asin gives -90 to 90, and each quadrant shifts it into [0, 360) measured
        // counter-clockwise from the positive x axis. For x = -10, y = -10, asin gives -45 and
        // quadrant 3 returns 180 + 45 = 225; for x = 10, y = -10, quadrant 4 returns 360 - 45 =
        // 315.
        switch (getQuadrant(x, y)) {
            case 1:
                return Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
            case 2:
                return 180 - Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
            case 3:
                return 180 + (-1 * Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
            case 4:
                return 360 + Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
            default:
                return 0;
        }
    }

    /**
     * Zero counts as positive on either axis, so axis points still get the right angle. For
     * example, x = 0, y = -5 goes to quadrant 4, which returns 270.
     */
    private int getQuadrant(double x, double y) {
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }

    /**
     * A zero-duration animation with fill-after snaps the bottle from the previous drag angle to
     * the current one and holds it there. Each call replaces the view's previous animation.
     */
    private void rotateBottle(double startAngle, double currentAngle) {


        RotateAnimation rotate = new RotateAnimation((float) startAngle, (float) currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(0);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        bottle1.startAnimation(rotate);
    }

    /**
     * Turns the last landing angle into a player for the current count. It shows that name with
     * truth and dare buttons, and those buttons carry the turn on.
     */
    public void dilog1() {

        // Reverse spins land mirrored, so a random 100 spun negatively stops at 260. A
        // landingAngle of 0 becomes 360, which the next check leaves as is because it is not above
        // 360.
        if (toDegrees < 0)
            landingAngle = 360 - landingAngle;
        if (landingAngle > 360.0)
            landingAngle = (landingAngle % (360.0));
        stoprotation = landingAngle;


        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView1 = layoutInflaterAndroid.inflate(R.layout.prompt2, null);
        TextView tv = mView1.findViewById(R.id.selectplayer);
        Button truth = mView1.findViewById(R.id.selecttruth);
        Button dare = mView1.findViewById(R.id.selectdare);


        // Ranges mirror the seat labels placed in onCreate, with inclusive lower bounds. Angles
        // that no range catches, including the wrap past 0, go to the final else. With 4 players,
        // 200 falls in 135 to 225 and picks PlayerName[2], while 320 reaches the else and picks
        // PlayerName[3].
        if (playercount == 2) {

            if (stoprotation >= 0 && stoprotation <= 180) {
                tv.setText(PlayerName[1]);
                SelectedName = PlayerName[1];
            } else {
                tv.setText(PlayerName[0]);
                SelectedName = PlayerName[0];
            }
        } else if (playercount == 3) {
            // For 3 players, angles from 20 up to 150 give player 0 and 150 to 270 give player 1.
            // The rest, 270 to 360 and 0 to 20, give player 2.
            if (stoprotation >= 20 && stoprotation < 150) {
                SelectedName = PlayerName[0];
                tv.setText(PlayerName[0]);
            } else if (stoprotation >= 150 && stoprotation <= 270) {
                tv.setText(PlayerName[1]);
                SelectedName = PlayerName[1];
            } else {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            }

        } else if (playercount == 4) {
            if (stoprotation >= 45 && stoprotation < 135) {
                SelectedName = PlayerName[1];
                tv.setText(PlayerName[1]);
            } else if (stoprotation >= 135 && stoprotation < 225) {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            } else if (stoprotation >= 225 && stoprotation < 305) {
                tv.setText(PlayerName[0]);
                SelectedName = PlayerName[0];
            } else {
                tv.setText(PlayerName[3]);
                SelectedName = PlayerName[3];
            }

        } else if (playercount == 5) {
            // These ranges are not in index order: 80 to 160 is player 1, 160 to 210 player 3, 210
            // to 270 player 2 and 270 to 345 player 0. The rest, 345 to 360 and 0 to 80, is player
            // 4.
            if (stoprotation >= 270.0 && stoprotation < 345.0) {
                SelectedName = PlayerName[0];
                tv.setText(PlayerName[0]);

            } else if (stoprotation >= 80.0 && stoprotation < 160.0) {
                tv.setText(PlayerName[1]);
                SelectedName = PlayerName[1];
            } else if (stoprotation >= 160.0 && stoprotation < 210.0) {
                tv.setText(PlayerName[3]);
                SelectedName = PlayerName[3];
            } else if (stoprotation >= 210.0 && stoprotation < 270.0) {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            } else {
                tv.setText(PlayerName[4]);
                SelectedName = PlayerName[4];
            }

        } else if (playercount == 6) {
            if (stoprotation >= 30 && stoprotation < 90) {
                SelectedName = PlayerName[1];
                tv.setText(PlayerName[1]);
            } else if (stoprotation >= 90 && stoprotation < 150) {
                tv.setText(PlayerName[4]);
                SelectedName = PlayerName[4];
            } else if (stoprotation >= 150 && stoprotation < 210) {
                tv.setText(PlayerName[3]);
                SelectedName = PlayerName[3];
            } else if (stoprotation >= 210 && stoprotation < 270) {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            } else if (stoprotation >= 270 && stoprotation < 330) {
                tv.setText(PlayerName[0]);
                SelectedName = PlayerName[0];
            } else {
                tv.setText(PlayerName[5]);
                SelectedName = PlayerName[5];
            }

        } else if (playercount == 7) {
            if (stoprotation >= 22 && stoprotation < 74) {
                SelectedName = PlayerName[1];
                tv.setText(PlayerName[1]);
            } else if (stoprotation >= 74 && stoprotation < 130) {
                tv.setText(PlayerName[5]);
                SelectedName = PlayerName[5];
            } else if (stoprotation >= 130 && stoprotation < 185) {
                tv.setText(PlayerName[4]);
                SelectedName = PlayerName[4];
            } else if (stoprotation >= 185 && stoprotation < 225) {
                tv.setText(PlayerName[3]);
                SelectedName = PlayerName[3];
            } else if (stoprotation >= 225 && stoprotation < 280) {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            } else if (stoprotation >= 280 && stoprotation < 331) {
                tv.setText(PlayerName[0]);
                SelectedName = PlayerName[0];
            } else {
                tv.setText(PlayerName[6]);
                SelectedName = PlayerName[6];
            }

        } else if (playercount == 8) {
            // Eight 45-degree seats, except that 270 to 305 is player 0 and 305 to 360 falls to
            // player 6.
            if (stoprotation >= 0 && stoprotation < 45) {
                SelectedName = PlayerName[7];
                tv.setText(PlayerName[7]);
            } else if (stoprotation >= 45 && stoprotation < 90) {
                tv.setText(PlayerName[1]);
                SelectedName = PlayerName[1];
            } else if (stoprotation >= 90 && stoprotation < 135) {
                tv.setText(PlayerName[5]);
                SelectedName = PlayerName[5];
            } else if (stoprotation >= 135 && stoprotation < 180) {
                tv.setText(PlayerName[4]);
                SelectedName = PlayerName[4];
            } else if (stoprotation >= 180 && stoprotation < 225) {
                tv.setText(PlayerName[3]);
                SelectedName = PlayerName[3];
            } else if (stoprotation >= 225 && stoprotation < 270) {
                tv.setText(PlayerName[2]);
                SelectedName = PlayerName[2];
            } else if (stoprotation >= 270 && stoprotation < 305) {
                tv.setText(PlayerName[0]);
                SelectedName = PlayerName[0];
            } else {
                tv.setText(PlayerName[6]);
                SelectedName = PlayerName[6];
            }

        }

        // The dialog can't be cancelled, so the turn goes on only through truth or dare. Each
        // button opens its prompt first and then closes this dialog.
        final Dialog playerDialog = new Dialog(Play.this);
        playerDialog.setCancelable(false);
        playerDialog.setContentView(mView1);
        playerDialog.show();

        truth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTruth();
                playerDialog.dismiss();

            }
        });
        dare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDare();
                playerDialog.dismiss();


            }
        });
    }

    /**
     * Picks the dare text. While fewer than d1 stored draws have been made, it uses a random
     * stored dare; otherwise it uses a random built-in dare for show_course. Draws are with
     * replacement, so with 3 stored dares the first three draws come from them, possibly
     * repeating, and later ones come from the built-in list.
     */
    public void selectDare() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView1 = layoutInflaterAndroid.inflate(R.layout.prompt3, null);
        TextView t = mView1.findViewById(R.id.selected);
        Button done = mView1.findViewById(R.id.done);
        Button forfeit = mView1.findViewById(R.id.forfeit);


        if(firsttime==1 && d2<d1)
        {
            Random ran = new Random();
            int rand = ran.nextInt(d1);
            t.setText(SelectD[rand]);
            d2++;

        }
        else if (show_course == 1) {

            Random ra = new Random();
            int radn = ra.nextInt(TD.KidDare.length);
            t.setText(TD.KidDare[radn]);
        } else if (show_course == 2) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.BoyDare.length);
            t.setText(TD.BoyDare[radn]);
        } else if (show_course == 3) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.GirlDare.length);
            t.setText(TD.GirlDare[radn]);
        } else if (show_course == 4) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.AdultDare.length);
            t.setText(TD.AdultDare[radn]);
        }


        // The first prompt of the activity, truth or dare, is replaced by fixed text, so no stored
        // draw is spent on it.
        if (firsttime == 0) {
            t.setText("Say in Loud Allah is One.");
            firsttime = 1;
        }

        final Dialog promptDialog = new Dialog(Play.this);
        promptDialog.setContentView(mView1);
        promptDialog.setCancelable(false);
        promptDialog.show();

        // Done scores the selected player and may end the game. Forfeit only closes the dialog,
        // giving no point and not counting toward the rounds.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddScore();
                promptDialog.dismiss();
            }
        });
        forfeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
    }

    /**
     * Works like selectDare but over truths, using t1 and t2. The two methods share firsttime, so
     * only the very first prompt of the activity gets the fixed text.
     */
    public void selectTruth() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView1 = layoutInflaterAndroid.inflate(R.layout.prompt3, null);
        TextView t = mView1.findViewById(R.id.selected);
        Button done = mView1.findViewById(R.id.done);
        Button forfeit = mView1.findViewById(R.id.forfeit);

        if(firsttime==1 && t2<t1)
        {
            Random ran = new Random();
            int rand = ran.nextInt(t1);
            t.setText(SelectT[rand]);
            t2++;

        }

        else if (show_course == 1) {

            Random ra = new Random();
            int radn = ra.nextInt(TD.KidTruth.length);
            t.setText(TD.KidTruth[radn]);
        } else if (show_course == 2) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.BoyTruth.length);
            t.setText(TD.BoyTruth[radn]);
        } else if (show_course == 3) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.GirlTruth.length);
            t.setText(TD.GirlTruth[radn]);
        } else if (show_course == 4) {
            Random ra = new Random();
            int radn = ra.nextInt(TD.AdultTruth.length);
            t.setText(TD.AdultTruth[radn]);
        }

        if (firsttime == 0) {
            t.setText("Say in Loud Allah is One.");
            firsttime = 1;
        }


        final Dialog promptDialog = new Dialog(Play.this);
        promptDialog.setContentView(mView1);
        promptDialog.setCancelable(false);
        promptDialog.show();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddScore();
                promptDialog.dismiss();
            }
        });
        forfeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
    }

    /**
     * Gives a point to every entry whose name equals SelectedName, so duplicate names both score.
     * Both arrays are then sorted together by descending score. For example, scores [1, 3, 2] swap
     * at (0, 1) to give [3, 1, 2], then at (1, 2) to give [3, 2, 1].
     */
    private void AddScore() {
        for (int k = 0; k < playercount; k++) {
            if (ScoreName[k].equals(SelectedName)) {
                Score[k] = Score[k] + 1;
            }
        }

        for (int j = 0; j < playercount; j++) {
            for (int f = j; f < playercount; f++) {
                if (Score[j] < Score[f]) {
                    int temp = Score[j];
                    Score[j] = Score[f];
                    Score[f] = temp;
                    String temp1 = ScoreName[j];
                    ScoreName[j] = ScoreName[f];
                    ScoreName[f] = temp1;
                }
            }
        }


        // After sorting, index 0 holds the leader. The first call inserts the leader's name and
        // score as a win row and keeps the id of the last row GetWin returns. Later calls update
        // that row with the current leader.
        DH = new DbHelper(this);
        if (winRowId == 0) {
            WH.setWin(ScoreName[0]);
            WH.setF_id(Score[0]);
            DH.add_win(WH);

            if (DH.WinCheck()) {
                for (WinHelper fa : DH.GetWin()) {
                    winRowId = fa.getWin_id();
                }

            }

        } else {

            WH.setWin_id(winRowId);
            WH.setWin(ScoreName[0]);
            WH.setF_id(Score[0]);
            DH.update_WIN(WH);

        }


        // Counts done presses. With Rounds 3, the first two presses raise CheckRonds to 2 and then
        // 3, and the third shows the final scores. A Rounds of 1 or less ends the game on the
        // first press.
        if (CheckRonds < Rounds)
        {

            CheckRonds++;

        } else {

            View mView2 = LayoutInflater.from(this).inflate(R.layout.score, null);

            TextView tv1 = mView2.findViewById(R.id.scoreview);
            Button oke = mView2.findViewById(R.id.oke);
            oke.setVisibility(View.VISIBLE);

            for (int qp = 0; qp < playercount; qp++) {
                tv1.append(" " + ScoreName[qp] + "    " + Score[qp] + "\n");
            }


            // This dialog can't be cancelled either, so OK is the only way out, and it finishes
            // the activity.
            final Dialog finalScoreDialog = new Dialog(Play.this);
            finalScoreDialog.setCancelable(false);
            finalScoreDialog.setContentView(mView2);
            finalScoreDialog.show();

            oke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    finalScoreDialog.dismiss();
                }
            });

        }
    }


    /**
     * Shown instead of the player dialog when the release speed gave a durationset of 900 or more.
     */
    private void Tostcall() {
        Toast.makeText(this, "Retry", Toast.LENGTH_LONG).show();
    }

    /**
     * Releases the shared click sound, so no button may play it after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }
}

/*
 * Drives the Play screen directly, without the menus. The play helper stores the players and
 * starts Play with the kids code and a round count. The bottle is either thrown with real touch
 * events and a driven looper, or made to stop at an angle by setting landingAngle and toDegrees
 * and calling dilog1. From there the tests press dialog buttons and read the scores stored in the
 * database. Stored rows stay for the whole test, so each further call to play adds its names to
 * those already stored.
 */
package com.eldetro.ghosts.a2018truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Helper.DbHelper;
import Manger.DareHelper;
import Manger.PlayerHelper;
import Manger.TruthDare;
import Manger.TruthHelper;
import Manger.WinHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class PlayTest extends GameTest {

    private static DbHelper db() {
        return new DbHelper(RuntimeEnvironment.getApplication());
    }

    /** Stores the players and starts Play as AddPlayer does: {category, rounds} under "course title". */
    private static Play play(String rounds, String... names) {
        for (String name : names) {
            PlayerHelper player = new PlayerHelper();
            player.setPlayer_name(name);
            // Players go to the database before the activity is built, because Play reads them
            // when it is set up.
            db().add_player(player);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play.class)
                .putExtra(AddPlayer.course, new String[] {"1", rounds});
        return Robolectric.buildActivity(Play.class, intent).setup().get();
    }

    /** A throw of ten moves, step px to the right every 2 ms, on the bottle. */
    private static void swipe(Play play, int step) {
        View bottle = play.findViewById(R.id.imageButton);
        long down = SystemClock.uptimeMillis();
        // The gesture keeps the same down time throughout and moves only along x. With step 30 it
        // covers 300 px in 20 ms before lifting at 22 ms.
        bottle.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int i = 1; i <= 10; i++) {
            bottle.dispatchTouchEvent(MotionEvent.obtain(down, down + 2 * i, MotionEvent.ACTION_MOVE, 5 + step * i, 5, 0));
        }
        bottle.dispatchTouchEvent(MotionEvent.obtain(down, down + 22, MotionEvent.ACTION_UP, 5 + step * 10, 5, 0));
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean touchable(Play play) {
        // A zero flag bit means the window takes touches again. During a spin the tests expect the
        // flag to be set.
        return (play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    /** The bottle stops at the angle, turned forward or backward, and the player dialog opens. */
    private static String landOn(Play play, double angle, boolean backward) {
        play.landingAngle = angle;
        // A backward stop is given as a negative toDegrees of the same size; landingAngle stays
        // positive.
        play.toDegrees = backward ? (float) -angle : (float) angle;
        play.dilog1();
        return shown(R.id.selectplayer);
    }

    /** The bottle picks the player at the angle, who takes a truth and does it. */
    private static void point(Play play, double angle) {
        landOn(play, angle, false);
        press(R.id.selecttruth);
        press(R.id.done);
    }

    private static String shown(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void press(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static String wins() {
        StringBuilder wins = new StringBuilder();
        // GetWin is only read when WinCheck reports rows, so an empty string means no win is
        // stored.
        if (db().WinCheck()) {
            for (WinHelper win : db().GetWin()) {
                // Each stored win becomes "name count;", in the order GetWin returns them.
                wins.append(win.getWin()).append(' ').append(win.getF_id()).append(';');
            }
        }
        return wins.toString();
    }

    @Test
    public void gameScreenShowsStoredBottleBoardNamesAndAd() {
        Play play = play("3", "Ann", "Bob", "Cy");
        assertEquals(R.drawable.bottle1, backgroundOf(play.findViewById(R.id.imageButton)));
        // A fresh database starts with bottle state 0, which matches the bottle1 background.
        assertEquals(0, db().GetImageState().get(0).getImageState());
        ImageView board = play.findViewById(R.id.playerimageview);
        assertEquals(R.drawable.playerb3, shadowOf(board.getDrawable()).getCreatedFromResId());
        // With three players the test expects these three labels, in this order, to carry
        // PlayerName[0..2].
        int[] labels = {R.id.pnt2, R.id.pnt4, R.id.pnt7};
        for (int i = 0; i < labels.length; i++) {
            TextView label = play.findViewById(labels[i]);
            assertEquals(View.VISIBLE, label.getVisibility());
            assertEquals(play.PlayerName[i], label.getText().toString());
        }
        assertEquals(View.INVISIBLE, play.findViewById(R.id.pnt1).getVisibility());
        assertTrue(play.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void swipeSpinsTheBottleWhichPicksAPlayer() {
        Play play = play("3", "Ann", "Bob");
        swipe(play, 30);
        // The window stops taking touches as soon as the throw ends, and no dialog is shown yet.
        assertFalse(touchable(play));
        assertNull(ShadowDialog.getLatestDialog());

        // 3600 ms of looper time is enough for the spin to end, for touches to come back and for
        // the player dialog to show.
        idleFor(3600);
        assertTrue(touchable(play));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Arrays.asList("Ann", "Bob").contains(shown(R.id.selectplayer)));
    }

    @Test
    public void backDuringASpinLeavesNoPlayerDialog() {
        Play play = play("3", "Ann", "Bob");
        swipe(play, 30);
        // Back is pressed before the spin ends, and the later spin callbacks are expected to open
        // no dialog.
        play.onBackPressed();
        idleFor(3600);
        assertTrue(play.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void slowThrowAsksForRetry() {
        Play play = play("3", "Ann", "Bob");
        // Step 5 moves only 50 px in 20 ms, which the test expects to be too slow for a spin.
        swipe(play, 5);
        idleFor(1800);
        assertEquals("Retry", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doneGivesTheNamedPlayerAPointAndStoresTheLeader() {
        Play play = play("3", "Ann", "Bob");
        // With two players, 90 degrees falls on Bob's side.
        assertEquals("Bob", landOn(play, 90, false));
        press(R.id.selecttruth);
        // The test expects this text as the first truth of a game.
        assertEquals("Say in Loud Allah is One.", shown(R.id.selected));
        press(R.id.done);
        assertEquals("Bob 1;", wins());
    }

    @Test
    public void landingAnglePicksThePlayerOnThatArc() {
        Play two = play("3", "P0", "P1");
        // For two players, forward stops from 0 through 180 pick P1 and 181 picks P0. A backward
        // stop at 100 is expected to pick P0.
        assertEquals("P1", landOn(two, 0, false));
        assertEquals("P1", landOn(two, 180, false));
        assertEquals("P0", landOn(two, 181, false));
        assertEquals("P0", landOn(two, 100, true));

        // Only six names are added, but P0 and P1 are still stored from the first game, so this
        // game has eight players.
        Play eight = play("3", "P2", "P3", "P4", "P5", "P6", "P7");
        String[] picked = {"P7", "P1", "P5", "P4", "P3", "P2", "P0", "P6"};
        double[] angles = {10, 50, 100, 140, 200, 250, 290, 320};
        for (int i = 0; i < angles.length; i++) {
            assertEquals(picked[i], landOn(eight, angles[i], false));
        }
    }

    /** The centre of a laid-out view, translation included, in screen pixels. */
    private static double[] centre(View view) {
        int[] parent = new int[2];
        ((View) view.getParent()).getLocationOnScreen(parent);
        return new double[] {parent[0] + view.getLeft() + view.getTranslationX() + view.getWidth() / 2.0,
                parent[1] + view.getTop() + view.getTranslationY() + view.getHeight() / 2.0};
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bottlePointingAtANameOnThePhoneBoardPicksThatName() {
        int[] labels = {R.id.pnt1, R.id.pnt2, R.id.pnt3, R.id.pnt4, R.id.pnt5, R.id.pnt6, R.id.pnt7, R.id.pnt8};
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Ann is stored first and each loop stores one more name, so pass count has exactly count
        // players.
        play("3", "Ann");
        for (int count = 2; count <= 8; count++) {
            Play play = play("3", "P" + count);
            double[] bottle = centre(play.findViewById(R.id.imageButton));
            for (int id : labels) {
                TextView label = play.findViewById(id);
                if (label.getVisibility() != View.VISIBLE) {
                    continue;
                }
                double[] name = centre(label);
                String where = count + " players, " + label.getText();
                // Every visible label must lie inside the 360x640 dp screen before its angle is
                // tried.
                assertTrue(where, name[0] >= 0 && name[0] < screen.widthPixels && name[1] >= 0 && name[1] < screen.heightPixels);
                // atan2 of the x offset and the upward offset gives degrees clockwise from
                // straight up. A name to the right of the bottle is at 90, one above is at 0, and
                // adding 360 before the modulo turns -90 into 270.
                double angle = (Math.toDegrees(Math.atan2(name[0] - bottle[0], bottle[1] - name[1])) + 360) % 360;
                assertEquals(where, label.getText().toString(), landOn(play, angle, false));
            }
        }
    }

    @Test
    public void storedTruthsAndDaresComeBeforeTheBuiltInOnes() {
        TruthHelper truth = new TruthHelper();
        truth.setTruth("Sing a song");
        db().add_truth(truth);
        DareHelper dare = new DareHelper();
        dare.setDare("Hop on one foot");
        db().add_dare(dare);
        // A round count of 9 leaves room for the five picks below, since selectTruth and
        // selectDare are called directly.
        Play play = play("9", "Ann", "Bob");
        List<String> kidTruths = Arrays.asList(new TruthDare().KidTruth);
        List<String> kidDares = Arrays.asList(new TruthDare().KidDare);

        play.selectTruth();
        // The fixed first truth comes before the stored one, and the stored one comes before the
        // kids list, which category "1" selects.
        assertEquals("Say in Loud Allah is One.", shown(R.id.selected));
        play.selectTruth();
        assertEquals("Sing a song", shown(R.id.selected));
        play.selectTruth();
        assertTrue(kidTruths.contains(shown(R.id.selected)));
        play.selectDare();
        assertEquals("Hop on one foot", shown(R.id.selected));
        play.selectDare();
        assertTrue(kidDares.contains(shown(R.id.selected)));
    }

    @Test
    public void forfeitScoresNothingAndCountsNoRound() {
        // With one round, a forfeit that counted a round would end the game at once. The missing
        // scoreview shows it did not.
        Play play = play("1", "Ann", "Bob");
        landOn(play, 90, false);
        press(R.id.selectdare);
        press(R.id.forfeit);
        assertEquals("", wins());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.scoreview));

        point(play, 90);
        assertEquals("Bob 1;", wins());
        // The point that follows does use up the single round, so the final board appears.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.scoreview) != null);
    }

    @Test
    public void winIsAddedOnTheFirstPointAndUpdatedAfter() {
        WinHelper earlier = new WinHelper();
        earlier.setWin("Old");
        earlier.setF_id(1);
        db().add_win(earlier);
        Play play = play("5", "Ann", "Bob");
        // The points go to Bob, then Ann, then Bob, yet only one row for this game is expected. It
        // is added on the first point and then carries the leader's count of 2, next to the
        // earlier row.
        point(play, 90);
        point(play, 270);
        point(play, 90);
        assertEquals("Bob 2;Old 1;", wins());
    }

    @Test
    public void lastRoundShowsTheFinalBoardWhoseOkClosesPlay() {
        Play play = play("2", "Ann", "Bob");
        point(play, 270);
        // One round of two is left after the first point, so no board is shown yet.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.scoreview));
        point(play, 270);
        Dialog board = ShadowDialog.getLatestDialog();
        // Ann, at 270 degrees, took both points. White space in the board text is folded before
        // comparing.
        assertEquals("Ann 2 Bob 0", shown(R.id.scoreview).trim().replaceAll("\\s+", " "));
        assertEquals(View.VISIBLE, board.findViewById(R.id.oke).getVisibility());
        press(R.id.oke);
        assertTrue(play.isFinishing());
        assertFalse(board.isShowing());
    }

    @Test
    public void scoreButtonListsHighestFirst() {
        Play play = play("5", "Ann", "Bob");
        point(play, 90);
        tap(play.findViewById(R.id.Score));
        // Bob has 1 and Ann 0, so Bob is listed first.
        assertEquals("Bob 1 Ann 0", shown(R.id.scoreview).trim().replaceAll("\\s+", " "));
    }

    @Test
    public void changeBottleStepsThroughTenAndIsKeptForTheNextGame() {
        Play play = play("3", "Ann", "Bob");
        View bottle = play.findViewById(R.id.imageButton);
        tap(play.findViewById(R.id.ChangeBottle));
        assertEquals(R.drawable.bottle2, backgroundOf(bottle));
        // Nine more taps bring the total to ten and wrap back to the first bottle.
        for (int i = 0; i < 9; i++) {
            tap(play.findViewById(R.id.ChangeBottle));
        }
        assertEquals(R.drawable.bottle1, backgroundOf(bottle));
        tap(play.findViewById(R.id.ChangeBottle));

        // The eleventh tap stored state 1, so a new game with no added names, reusing Ann and Bob,
        // starts with bottle2.
        Play next = play("3");
        View nextBottle = next.findViewById(R.id.imageButton);
        assertEquals(R.drawable.bottle2, backgroundOf(nextBottle));
        assertEquals(1, db().GetImageState().get(0).getImageState());
    }

    @Test
    public void upgradeDropsTheStoredBottleWithTheOtherTables() {
        tap(play("3", "Ann", "Bob").findViewById(R.id.ChangeBottle));
        DbHelper db = db();
        // Version 1 to 2 is enough for the upgrade to drop the tables; afterwards no bottle state
        // is stored.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertFalse(db.ImageStateCheck());
    }
}

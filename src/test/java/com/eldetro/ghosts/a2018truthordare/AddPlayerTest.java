/*
 * Checks the players screen reached from the menu through a category button. Names typed there go
 * into the database and the list. Start play then shows either a toast or a rounds dialog, and
 * that dialog's button starts Play with the category and the round count. Each test reaches the
 * screen from a fresh launch through players, and rounds drives the dialog.
 */
package com.eldetro.ghosts.a2018truthordare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Helper.DbHelper;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AddPlayerTest extends GameTest {

    /** Opens the players screen through the menu and the kids category, and adds the names. */
    private static AddPlayer players(String... names) {
        Select select = open(R.id.play, Select.class);
        tap(select.findViewById(R.id.kids));
        // follow starts the activity that Select asked for, so the extras the category button put
        // in its intent reach AddPlayer.
        return add(follow(select, AddPlayer.class).get(), names);
    }

    private static AddPlayer add(AddPlayer screen, String... names) {
        for (String name : names) {
            ((EditText) screen.findViewById(R.id.editText1)).setText(name);
            // Each name needs its own tap, because the field is read when the button is tapped.
            tap(screen.findViewById(R.id.AddPlayer));
        }
        return screen;
    }

    /** Taps Start play, types the rounds into the round dialog and taps its button. */
    private static Dialog rounds(AddPlayer screen, String typed, boolean unlimited) {
        tap(screen.findViewById(R.id.StartPlay));
        // The dialog is taken before okplay is tapped, so callers can still check whether that tap
        // closed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.roundno)).setText(typed);
        ((CheckBox) dialog.findViewById(R.id.unlimited)).setChecked(unlimited);
        tap(dialog.findViewById(R.id.okplay));
        return dialog;
    }

    @Test
    public void categoryButtonsOpenPlayersWithTheirCode() {
        Select select = open(R.id.play, Select.class);
        int[] buttons = {R.id.kids, R.id.boys, R.id.girls, R.id.adult};
        for (int i = 0; i < buttons.length; i++) {
            tap(select.findViewById(buttons[i]));
            Intent next = shadowOf(select).getNextStartedActivity();
            assertEquals(AddPlayer.class.getName(), next.getComponent().getClassName());
            // The code is the button's position plus one: kids gives "1", boys "2", girls "3" and
            // adult "4".
            assertEquals(String.valueOf(i + 1), next.getStringExtra(Select.COURSE_TITLE));
        }
    }

    @Test
    public void typedPlayersAreSavedListedAndDeleted() {
        // The empty name is tapped through like the others, and the list and the stored rows below
        // expect it to add nothing.
        AddPlayer screen = players("Ann", "Bob", "");
        ListView list = screen.findViewById(R.id.ListView1);
        assertEquals(Arrays.asList("Ann", "Bob"), rows(list));
        assertEquals(2, new DbHelper(screen).GetPlayer().size());

        // Deleting row 0 removes Ann, so the list that is laid out again holds only Bob.
        deleteRow(list, 0);
        assertEquals(Arrays.asList("Bob"), rows(list));
    }

    @Test
    public void startPlaySendsCategoryAndRoundsToPlay() {
        AddPlayer screen = players("Ann", "Bob");
        Dialog dialog = rounds(screen, "2", false);
        assertFalse(dialog.isShowing());
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Play.class.getName(), play.getComponent().getClassName());
        // The extra holds the kids code "1" followed by the typed rounds "2".
        assertArrayEquals(new String[] {"1", "2"}, play.getStringArrayExtra(AddPlayer.course));
    }

    @Test
    public void startPlayNeedsTwoToEightPlayers() {
        AddPlayer screen = players("Bob");
        tap(screen.findViewById(R.id.StartPlay));
        // With one player the test expects a toast, no dialog, and the player list left as it was.
        assertEquals("At least 2 Players", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Bob"), rows(screen.findViewById(R.id.ListView1)));
        assertNull(ShadowDialog.getLatestDialog());

        // Eight more names make nine players, one past the limit.
        add(screen, "1", "2", "3", "4", "5", "6", "7", "8");
        tap(screen.findViewById(R.id.StartPlay));
        assertEquals("Maximam 8 Player", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void roundsMustBeDigitsUnlessUnlimited() {
        AddPlayer screen = players("Ann", "Bob");
        Dialog dialog = rounds(screen, "ten", false);
        assertEquals("Only Digits", ShadowToast.getTextOfLatestToast());
        // After a non-digit entry the dialog stays open and Play is not started, so the user can
        // correct it.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.unlimited)).setChecked(true);
        tap(dialog.findViewById(R.id.okplay));
        Intent play = shadowOf(screen).getNextStartedActivity();
        // The test expects the unlimited choice to be sent as the round count "100000000".
        assertArrayEquals(new String[] {"1", "100000000"}, play.getStringArrayExtra(AddPlayer.course));
    }
}

/*
 * Checks the main menu. Launching plays looping music and opens a splash that ignores back and
 * closes after a wait. The volume button mutes and unmutes that music across pause and resume. The
 * Winners button lists the stored wins, highest first, and each delete closes its dialog and shows
 * a fresh one.
 */
package com.eldetro.ghosts.a2018truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Helper.DbHelper;
import Manger.WinHelper;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

public class StartTest extends GameTest {

    @Test
    public void launchShowsSplashOverMenuWithLoopingMusic() throws Exception {
        Start start = launch().get();
        // The music is already playing and looping once setup is done, before the splash is
        // followed.
        assertTrue(start.mmplay.isPlaying());
        assertTrue(start.mmplay.isLooping());

        IntroductionActivity splash = follow(start, IntroductionActivity.class).get();
        assertFalse(splash.getSupportActionBar().isShowing());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // This is a real-time wait rather than a looper idle, and the test expects the splash to
        // be finishing after it.
        Thread.sleep(3000);
        assertTrue(splash.isFinishing());
    }

    /** A device puts a player into its error state on a call the player's state does not allow. */
    private static MediaPlayer onDevice(MediaPlayer player) {
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return player;
    }

    @Test
    public void volumeTogglesMusicThatComesBackAfterPauseUnlessMuted() {
        ActivityController<Start> menu = launch();
        Start start = menu.get();
        View volume = start.findViewById(R.id.volume);
        // Emulation is switched on after launch, so the pause and resume below follow device rules
        // for the player's state.
        onDevice(start.mmplay);
        menu.pause().resume();
        assertTrue(start.mmplay.isPlaying());

        tap(volume);
        assertEquals(R.drawable.mute, backgroundOf(volume));
        assertFalse(start.mmplay.isPlaying());
        menu.pause().resume();
        // Once muted, a resume is expected to leave the music stopped.
        assertFalse(start.mmplay.isPlaying());

        tap(volume);
        assertEquals(R.drawable.volume, backgroundOf(volume));
        // Emulation is applied again to whatever mmplay now holds, so the checks after unmuting
        // also run under device rules.
        assertTrue(onDevice(start.mmplay).isPlaying());
        assertTrue(start.mmplay.isLooping());
        menu.pause().resume();
        assertTrue(start.mmplay.isPlaying());
    }

    @Test
    public void aboutShowsItsDialog() {
        Start start = launch().get();
        tap(start.findViewById(R.id.About));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void winnersShowHighestFirstAndReloadAfterEachDelete() {
        Start start = launch().get();
        tap(start.findViewById(R.id.Winers));
        // With no wins stored, the button is expected to open no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        DbHelper db = new DbHelper(start);
        for (String[] stored : new String[][] {{"Bob", "3"}, {"Ann", "5"}}) {
            WinHelper win = new WinHelper();
            win.setWin(stored[0]);
            win.setF_id(Integer.parseInt(stored[1]));
            db.add_win(win);
        }
        tap(start.findViewById(R.id.Winers));
        Dialog both = ShadowDialog.getLatestDialog();
        // Ann was stored second but has the higher count, so she is listed first.
        assertEquals(Arrays.asList("Ann 5", "Bob 3"), rows(both.findViewById(R.id.listwiners)));

        deleteRow(both.findViewById(R.id.listwiners), 0);
        Dialog bobOnly = ShadowDialog.getLatestDialog();
        // Deleting a row closes the dialog and opens a new one that lists the rows left.
        assertFalse(both.isShowing());
        assertEquals(Arrays.asList("Bob 3"), rows(bobOnly.findViewById(R.id.listwiners)));

        deleteRow(bobOnly.findViewById(R.id.listwiners), 0);
        // Deleting the last row closes the dialog and leaves no wins stored.
        assertFalse(bobOnly.isShowing());
        assertFalse(db.WinCheck());
    }
}

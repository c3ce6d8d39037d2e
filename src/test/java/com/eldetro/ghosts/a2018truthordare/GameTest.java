package com.eldetro.ghosts.a2018truthordare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part for every test: the app's two sounds are known to the media player.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    @Before
    public void registerSounds() {
        for (int sound : new int[] {R.raw.click, R.raw.mplay}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.eldetro.ghosts.a2018truthordare/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }
}

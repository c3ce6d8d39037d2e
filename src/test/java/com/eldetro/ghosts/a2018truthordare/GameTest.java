package com.eldetro.ghosts.a2018truthordare;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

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
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Starts the app from its launcher entry, as Android does. */
    static ActivityController<Start> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Start.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Start.class, launcher).setup();
    }

    /** Launches the app, lets the splash go and taps a main menu button that opens a screen. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        Start start = launch().get();
        shadowOf(start).getNextStartedActivity();
        tap(start.findViewById(button));
        return follow(start, screen).get();
    }

    /** The text of each row a list shows once laid out again, white space folded. */
    static List<String> rows(ListView list) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.list_item_string);
            rows.add(row.getText().toString().replaceAll("\\s+", " "));
        }
        return rows;
    }

    /** The drawable resource that a view's background was made from. */
    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void deleteRow(ListView list, int position) {
        tap(list.getChildAt(position).findViewById(R.id.delete_btn));
    }
}

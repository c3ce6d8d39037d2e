package com.eldetro.ghosts.a2018truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends GameTest {

    private ActivityController<Start> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Start.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Start.class, launcher).setup();
    }

    @Test
    public void launchShowsSplashOverMenuWithLoopingMusic() throws Exception {
        Start start = launch().get();
        assertTrue(start.mmplay.isPlaying());
        assertTrue(start.mmplay.isLooping());

        IntroductionActivity splash = follow(start, IntroductionActivity.class).get();
        assertFalse(splash.getSupportActionBar().isShowing());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        Thread.sleep(3000);
        assertTrue(splash.isFinishing());
    }
}

/*
 * Starts the splash activity and checks that HNSplashMgr's splash ran its listener calls in order,
 * then finished and asked for AppActivity. It then builds AppActivity from that intent and checks
 * that it became SdkManager's main activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    /** Also the app's start: the launcher's splash, then the entry activity that it opens. */
    @Test
    public void splashPlaysThenOpensAppActivity() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();

        assertTrue(AppLog.text().contains(
                "splash 1000004011 shown\nsplash onAdReady\nsplash onAdShow\nsplash onAdDismissed\n"));
        assertTrue(splash.isFinishing());
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity itself.
        Intent entry = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), entry.getComponent().getClassName());

        AppActivity game = Robolectric.buildActivity(AppActivity.class, entry).setup().get();
        AppLog.idle();
        assertSame(game, SdkManager.mGameMainActivity);
    }
}

/*
 * Checks what creating AppActivity sets off. After a sign-in, the script hears of it and the five
 * full-screen ads become ready. After the application has shut the SDK down, the sign-in fails,
 * and no show call reaches a script or starts a load.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void newSdkManager() {
        // The instance is static, so a fresh one keeps an earlier test's state out.
        SdkManager.instance = new SdkManager();
    }

    @Test
    public void signsInAndSetsUpTheAds() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // HNAd finishes each load on the main looper, so the ready lines appear only after this
        // call.
        AppLog.idle();

        assertSame(activity, SdkManager.mGameMainActivity);
        String log = AppLog.text();
        assertTrue(log.contains("login onSuccess"));
        assertTrue(log.contains("evalString AdapterAndroid.loginSuccess()"));
        for (String ad : new String[] {"rewardVideo", "fullVideo", "interstitial1", "interstitial2", "interstitial3"}) {
            assertTrue(ad, log.contains(ad + " onAdReady"));
        }
        assertFalse(log.contains("banner onAdReady"));
    }

    @Test
    public void failedSignInLeavesShowsNoOps() {
        // This ends in HNCUnionSDK.onApplicationTerminate, which clears its set-up flag, so the
        // login below reports failure.
        RuntimeEnvironment.getApplication().onTerminate();
        Robolectric.buildActivity(AppActivity.class).setup();
        SdkManager sdk = SdkManager.getInstance();
        sdk.showRewardVideoAd();
        sdk.showFullVideoAd();
        sdk.showInterstitialAd1();
        sdk.showInterstitialAd2();
        sdk.showInterstitialAd3();
        sdk.showBanner();
        sdk.setFeedShow(true);
        sdk.setFeedIconShow(true);
        AppLog.idle();

        assertTrue(AppLog.text().contains("login onFailure"));
        assertEquals(0, AppLog.count("evalString"));
        // The leading space matches HNAd's "<type> <posId> loading" line.
        assertEquals(0, AppLog.count(" loading"));
    }
}

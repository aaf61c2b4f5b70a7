/*
 * Each test starts from a newly signed-in AppActivity with an empty log and calls SdkManager as
 * the scripts do. It then checks the log and the ad views found by tag. HNAd plays a ready
 * full-screen ad through at once, while banner and feed ads are views added to the activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ads and the special area, called as the game's scripts call them once AppActivity has signed in. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private AppActivity activity;
    private SdkManager sdk;

    @Before
    public void signIn() throws Exception {
        // These timestamps are static (set on null), so they outlive the new SdkManager below.
        // Zeroing them stops the last test's show from blocking this test's first one inside the
        // three-second window.
        for (String stamp : new String[] {"mRewardVideoTime", "mFullVideoTime"}) {
            java.lang.reflect.Field field = SdkManager.class.getDeclaredField(stamp);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
        SdkManager.instance = new SdkManager();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppLog.idle();
        sdk = SdkManager.getInstance();
        // Drops the sign-in's loading and ready lines, so the counts below see only this test's
        // calls.
        ShadowLog.clear();
    }

    /**
     * HNAd tags each banner or feed view with its posId and adds it to the activity's content.
     * Before the ad is first shown, this returns null.
     */
    private View view(String posId) {
        return activity.getWindow().getDecorView().findViewWithTag(posId);
    }

    @Test
    public void rewardVideoPaysTheScriptAndReloads() {
        sdk.showRewardVideoAd();
        AppLog.idle();

        // The expected order is show, close, the script is paid, then ready again. Parentheses are
        // escaped because matches takes a regex.
        assertTrue(AppLog.text().matches("(?s).*rewardVideo onAdShow\n.*rewardVideo onAdDismissed\n.*"
                + "evalString AdapterAndroid.payOk\\(\\)\n.*rewardVideo onAdReady\n.*"));
    }

    @Test
    public void fullVideoPlaysAndReloads() {
        sdk.showFullVideoAd();
        AppLog.idle();

        assertTrue(AppLog.text().matches("(?s).*fullVideo onAdShow\n.*fullVideo onAdDismissed\n.*fullVideo onAdReady\n.*"));
    }

    @Test
    public void videosAllowOneTryEveryThreeSeconds() throws InterruptedException {
        sdk.showRewardVideoAd();
        sdk.showFullVideoAd();
        // Lets the reloads after the first shows finish, so both ads are ready again for the next
        // calls.
        AppLog.idle();
        sdk.showRewardVideoAd();
        sdk.showFullVideoAd();
        AppLog.idle();
        assertEquals(1, AppLog.count("rewardVideo onAdShow"));
        assertEquals(1, AppLog.count("fullVideo onAdShow"));

        Thread.sleep(3100);
        // No idle is needed here: the reloads ran at the last idle, and a ready ad plays at once,
        // so the counts rise straight away.
        sdk.showRewardVideoAd();
        sdk.showFullVideoAd();
        assertEquals(2, AppLog.count("rewardVideo onAdShow"));
        assertEquals(2, AppLog.count("fullVideo onAdShow"));
    }

    @Test
    public void interstitialsShowAndOnlyTwoAndThreeTouchTheTimer() {
        sdk.showInterstitialAd1();
        sdk.showInterstitialAd2();
        sdk.showInterstitialAd3();
        // This repeat comes before the looper has run interstitial2's reload, and only one show is
        // expected.
        sdk.showInterstitialAd2();
        AppLog.idle();

        assertEquals(1, AppLog.count("interstitial2 onAdShow"));
        for (String ad : new String[] {"interstitial1", "interstitial2", "interstitial3"}) {
            assertTrue(ad, AppLog.text().matches("(?s).*" + ad + " onAdDismissed\n.*" + ad + " onAdReady\n.*"));
        }
        // Two of each, from interstitials 2 and 3. Interstitial 1 and the repeat add none.
        assertEquals(2, AppLog.count("evalString AdapterAndroid.stopIntersTime()"));
        assertEquals(2, AppLog.count("evalString AdapterAndroid.reSetIntersTime()"));
    }

    @Test
    public void bannerShowsAndATapHidesIt() {
        sdk.showBanner();
        AppLog.idle();
        assertEquals(View.VISIBLE, view("1000004010").getVisibility());

        // A tap runs HNAd's click listener, which calls onAdClick. The test expects that to hide
        // the banner and tell the script.
        view("1000004010").performClick();
        AppLog.idle();
        assertEquals(View.GONE, view("1000004010").getVisibility());
        assertTrue(AppLog.text().contains("evalString AdapterAndroid.reBannerTime()"));
    }

    @Test
    public void bannerShowsAgainOnlyAfterAHideOrATap() {
        sdk.showBanner();
        AppLog.idle();
        sdk.hideBanner();
        assertEquals(View.GONE, view("1000004010").getVisibility());
        sdk.showBanner();
        assertEquals(View.VISIBLE, view("1000004010").getVisibility());

        view("1000004010").performClick();
        sdk.showBanner();
        assertEquals(View.VISIBLE, view("1000004010").getVisibility());
    }

    @Test
    public void feedShowsHidesAndATapHidesIt() {
        sdk.setFeedShow(true);
        AppLog.idle();
        assertEquals(View.VISIBLE, view("1000004009").getVisibility());
        sdk.setFeedShow(false);
        assertEquals(View.GONE, view("1000004009").getVisibility());
        sdk.setFeedShow(true);
        assertEquals(View.VISIBLE, view("1000004009").getVisibility());

        view("1000004009").performClick();
        assertEquals(View.GONE, view("1000004009").getVisibility());
    }

    @Test
    public void feedIconAskedWhileLoadingShowsOnceReady() {
        // If this reaches HNAd.showAd before a load, showWhenReady is set, and the posted load
        // shows the view once it is ready.
        sdk.setFeedIconShow(true);
        AppLog.idle();

        assertEquals(View.VISIBLE, view("1000004012").getVisibility());
    }

    @Test
    public void feedIconHiddenWhileLoadingStaysHidden() {
        sdk.setFeedIconShow(true);
        // If the hide reaches HNAd.setVisibility before the view exists, only the flag changes.
        // addView applies it later, so the view starts GONE.
        sdk.setFeedIconShow(false);
        AppLog.idle();

        assertEquals(View.GONE, view("1000004012").getVisibility());
    }

    @Test
    public void specialAreaOpensFromTheMainActivity() {
        sdk.jumpSpecialArea();

        // The log names the activity passed to HNCUnionSDK.jumpSpecialArea.
        assertTrue(AppLog.text().contains("special area opened from AppActivity"));
    }
}

/*
 * Singleton bridge between the Cocos game's JavaScript and the union SDK's login and ad objects.
 * login starts the flow: on success it tells the script through AdapterAndroid.loginSuccess and
 * calls initAd, which builds each HNAd once against the shared main activity and preloads the
 * full-screen kinds. The public show and visibility methods do nothing while their ad is still
 * null, so before a successful login they have no effect. Callbacks reload full-screen ads after
 * dismissal and post script calls for the reward and the interstitial and banner timers to the
 * game thread.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class SdkManager {
    /**
     * Created eagerly; getInstance returns this same object, and the listeners reach the manager
     * through it.
     */
    public static SdkManager instance = new SdkManager() ;

    private static final String TAG = "SdkManager";
    private HNAd rewardVideoAd;//激励视频
    private HNAd fullVideoAd;//全屏视频
    private HNAd interstitialAd1;//插屏
    private HNAd interstitialAd2;//插屏
    private HNAd interstitialAd3;//插屏
    private HNAd bannerAd;//横幅
    private HNAd feedAd;//信息流
    /**
     * Built with the FEED type like feedAd, but it has its own placement ID and its own visibility
     * flag.
     */
    private HNAd feedIconAd;//信息流

    /**
     * Activity that every HNAd and SDK call is bound to; it must be assigned before login or
     * initAd, because both pass it straight to the SDK.
     */
    public static AppActivity mGameMainActivity;
    /**
     * Wall-clock milliseconds of the last accepted showRewardVideoAd call, where 0 means none yet
     * and lets the first call through; mFullVideoTime plays the same role for showFullVideoAd.
     */
    private static long mRewardVideoTime = 0;
    private static long mFullVideoTime = 0;

    /**
     * Last requested banner visibility; showBanner returns early while it is true, and hideBanner
     * or a banner click or dismissal clears it.
     */
    private boolean mBannerIsShow;
    private boolean mFeedIsShow;
    /**
     * Last requested feed-icon visibility, which the feedIconAd onAdReady callback replays so that
     * a request made during loading still takes effect.
     */
    private boolean mFeedIconIsShow;

    public static SdkManager getInstance(){
        return instance;
    }

    /**
     * Ads are created only on the success path, so a failed login leaves every ad null and all
     * show methods do nothing.
     */
    public void login() {
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");

                // Script evaluation is posted to the Cocos game thread instead of running inside
                // the SDK callback.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("AdapterAndroid.loginSuccess()");
                    }
                })   ;

                // 初始化广告
                SdkManager.getInstance().initAd();
            }

            @Override
            public void onFailure(String errMsg) {
                // Failure is only logged; nothing retries the login or informs the script.
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }
    /**
     * Each ad is built only while its field is still null, so repeated calls, such as after a
     * second login success, keep the existing objects and listeners. Reward, full-screen and
     * interstitial ads start loading at once, while banner, feed and feed icon are created without
     * a load and are fetched on their first show call.
     */
    public  void initAd(){
        if (rewardVideoAd == null){
            // The anonymous listener reads rewardVideoAd when a callback fires, not at
            // construction, so the null check in onAdDismissed sees the assigned field.
            rewardVideoAd = new HNAd(mGameMainActivity, new IHNAdListener() {

                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");

                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Reloading on dismissal queues a fresh reward video, so the next
                    // showRewardVideoAd can find isReady true instead of taking its load branch.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd("1000004013");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Only this callback grants the reward: AdapterAndroid.payOk runs when the SDK
                    // reports the reward, not when the video is merely shown or closed.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.payOk()");
                        }
                    })   ;
                }

            }, HNAdType.REWARDVIDEO);
            // Uses the shared load method, which loads the same ID that showRewardVideoAd later
            // shows.
            loadRewardVideoAd();
        }

        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Same reload-after-dismiss pattern as the reward video, using the full-screen
                    // placement ID.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("1000004008");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }

            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd("1000004008");
        }

        if (interstitialAd1 == null) {
            // The first interstitial only logs and reloads; unlike the other two, it never touches
            // the script's interstitial timer.
            interstitialAd1 = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial1 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial1 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial1 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial1 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial1 onAdDismissed");
                    if (interstitialAd1 != null) {
                        interstitialAd1.loadAd("1000004014");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial1 onAdReward");
                }

            }, HNAdType.INTERSTITIAL);
            interstitialAd1.loadAd("1000004014");
        }

        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial2 onAdShow");
                    // Pauses the script-side interstitial timer while this ad is on screen;
                    // onAdDismissed restarts it through reSetIntersTime.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.stopIntersTime()");
                        }
                    })   ;

                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial2 onAdFailed: " + error.toString());

                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial2 onAdDismissed");
                    if (interstitialAd2 != null) {
                        interstitialAd2.loadAd("1000004015");
                    }
                    // The timer reset is posted after the reload is requested, so the script's
                    // countdown restarts only once the ad has been dismissed.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.reSetIntersTime()");
                        }
                    })   ;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial2 onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd("1000004015");
        }

        if (interstitialAd3 == null) {
            interstitialAd3 = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial3 onAdShow");
                    // Same pause-and-resume pairing with the script timer as interstitialAd2.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.stopIntersTime()");
                        }
                    })   ;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial3 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial3 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial3 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial3 onAdDismissed");
                    if (interstitialAd3 != null) {
                        interstitialAd3.loadAd("1000004016");
                    }
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.reSetIntersTime()");
                        }
                    })   ;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial3 onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd("1000004016");
        }

        if (bannerAd == null) {
            bannerAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    // A click is treated like a dismissal: the flag is cleared, the banner is
                    // hidden and reBannerTime tells the script to restart its banner timing, so a
                    // later showBanner is not stopped by its early return.
                    mBannerIsShow = false;
                    SdkManager.getInstance().hideBanner();
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.reBannerTime()");
                        }
                    })   ;
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow = false;
                    SdkManager.getInstance().hideBanner();
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("AdapterAndroid.reBannerTime()");
                        }
                    })   ;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        if (feedAd == null) {
            feedAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                    // Hides the feed through setFeedShow, which also stores false in mFeedIsShow,
                    // so a click ends in the same state as a dismissal.
                    SdkManager.getInstance().setFeedShow( false );
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                    SdkManager.getInstance().setFeedShow( false );
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedIconAd == null) {
            feedIconAd = new HNAd(mGameMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feedIconAd onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feedIconAd onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feedIconAd onAdReady");
                    // Replays the last requested state. If the script asked for the icon while it
                    // was loading, setFeedIconShow(true) now makes it visible when isReady reports
                    // true; if it was hidden in the meantime, it stays hidden.
                    setFeedIconShow(mFeedIconIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feedIconAd onAdClick");
                    SdkManager.getInstance().setFeedIconShow( false );
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feedIconAd onAdDismissed");
                    mFeedIconIsShow = false;
                    SdkManager.getInstance().setFeedIconShow( false );
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feedIconAd onAdReward");
                }
            }, HNAdType.FEED);
        }
    }
    /**
     * Does nothing until initAd has built the ad.
     */
    public void loadRewardVideoAd(){
        if (rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            rewardVideoAd.loadAd("1000004013");
        }
    }

    /**
     * Cooldown gate. With the last accepted call at t=10000 ms, a call at 12500 gives a diff of
     * 2500 and is dropped, while one at 13001 gives 3001 and proceeds; a diff of exactly 3000 is
     * still dropped. The timestamp is stored whenever the gate passes, even if the ad then only
     * starts loading, so a call made while the ad is not ready also starts a new 3-second window.
     */
    public void showRewardVideoAd(){
        // 每3秒展示一次激励视频广告
        long currentTime = System.currentTimeMillis();
        boolean isCooled = true;
        if (0 != mRewardVideoTime) {
            long diff = currentTime - mRewardVideoTime;// 获取上次展示广告的间隔时间
            if (diff > 3000) {
                isCooled = true;
            } else {
                isCooled = false;
            }
        }
        if (isCooled) {
            mRewardVideoTime = currentTime;

            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    rewardVideoAd.showAd("1000004013");
                } else {
                    // In this branch the call only requests a load and shows nothing, so the
                    // caller must call again later to display the ad.
                    Log.i(TAG, "reward video ad is not ready");
                    rewardVideoAd.loadAd("1000004013");
                }
            }
        }
    }

    public void loadFullVideoAd(){
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            fullVideoAd.loadAd("1000004008");
        }
    }

    /**
     * Same 3-second cooldown as showRewardVideoAd, tracked in its own mFullVideoTime so the two
     * video kinds do not block each other.
     */
    public void showFullVideoAd(){
        // 每3秒展示一次全屏视频广告
        long currentTime = System.currentTimeMillis();
        boolean isCooled = true;
        if (0 != mFullVideoTime) {
            long diff = currentTime - mFullVideoTime;// 获取上次展示广告的间隔时间
            if (diff > 3000) {
                isCooled = true;
            } else {
                isCooled = false;
            }
        }
        if (isCooled) {
            mFullVideoTime = currentTime;

            if (fullVideoAd != null) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    fullVideoAd.showAd("1000004008");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    fullVideoAd.loadAd("1000004008");
                }
            }
        }
    }

    /**
     * Interstitials have no cooldown; a call made while the ad is not ready only starts a load,
     * and the dismissal callback reloads after each showing.
     */
    public void showInterstitialAd1(){
        if (interstitialAd1 != null) {
            if (interstitialAd1.isReady()) {
                Log.i(TAG, "展示插屏1---->");
                interstitialAd1.showAd("1000004014");
            } else {
                Log.i(TAG, "加载插屏1---->");
                interstitialAd1.loadAd("1000004014");
            }
        }
    }

    /**
     * Same flow as showInterstitialAd1 with its own placement ID; the script timer calls come from
     * the listener, not from here.
     */
    public void showInterstitialAd2(){
        if (interstitialAd2 != null) {
            if (interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏2---->");
                interstitialAd2.showAd("1000004015");
            } else {
                Log.i(TAG, "加载插屏2---->");
                interstitialAd2.loadAd("1000004015");
            }
        }
    }

    public void showInterstitialAd3(){
        if (interstitialAd3 != null) {
            if (interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏3---->");
                interstitialAd3.showAd("1000004016");
            } else {
                Log.i(TAG, "加载插屏3---->");
                interstitialAd3.loadAd("1000004016");
            }
        }
    }

    /**
     * The flag is set to true in both branches before the SDK reports anything, so repeated calls
     * do nothing until hideBanner or a banner click or dismissal clears it. A ready banner is
     * simply made visible again; otherwise showAd is called with the banner placement ID.
     */
    public void showBanner() {
        if (mBannerIsShow == true) {
            return;
        }
        if (bannerAd != null) {
            if (bannerAd.isReady()) {
                mBannerIsShow = true;
                bannerAd.setVisibility(true);
            } else {
                mBannerIsShow = true;
                bannerAd.showAd("1000004010");
            }
        }
    }

    /**
     * Only hides the view and keeps the ad object; the flag is cleared only when bannerAd exists.
     */
    public void hideBanner() {
        if (bannerAd != null) {
            mBannerIsShow = false;
            bannerAd.setVisibility(false);
        }
    }

    /**
     * Requests the feed with showAd rather than loadAd; setFeedShow calls this whenever the feed
     * should appear but isReady is false.
     */
    public void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if( feedAd != null ) feedAd.showAd("1000004009");
    }

    /**
     * Stores the requested state first, even while feedAd is null, so the flag holds the caller's
     * request rather than what is on screen. Showing uses the ready ad directly or falls back to
     * loadFeedAd, and hiding only changes visibility.
     */
    public void setFeedShow(boolean visible) {
        mFeedIsShow= visible;
        if (feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + visible);
            if (visible) {
                if (feedAd.isReady()) {
                    feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {
                feedAd.setVisibility(false);
            }
        }
    }

    public void loadFeedIconAd() {
        Log.i(TAG, "加载feedicon广告---->");
        if (feedIconAd!= null)  feedIconAd.showAd("1000004012");
    }

    /**
     * Same pattern as setFeedShow; the flag stored here is what onAdReady later replays, so a true
     * stored before the icon is ready is applied once loading completes.
     */
    public void setFeedIconShow(boolean visible) {
        mFeedIconIsShow= visible;
        if (feedIconAd != null) {
            Log.i(TAG, "设置feedIconAd广告Visibility：" + visible);
            if (visible) {
                if (feedIconAd.isReady()) {
                    feedIconAd.setVisibility(true);
                } else {
                    loadFeedIconAd();
                }
            } else {
                feedIconAd.setVisibility(false);
            }
        }
    }

    /**
     * Opens the SDK's special area on the main activity; no result is reported back to the script.
     */
    public void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }
}

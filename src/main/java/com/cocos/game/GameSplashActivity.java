/*
 * A splash screen that does all its work in onCreate. It registers an ad listener that only logs,
 * names AppActivity as the screen to open once the splash ad finishes, and then shows the splash
 * ad. The listener and entry class are set on the shared splash manager before showSplash runs, so
 * both are in place when display starts.
 */
package com.cocos.game;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {

    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every callback only writes to the log, so no failure or dismissal path here changes the
        // flow on its own.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener()
        {

            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG, "splash onAdFailed: " + error.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // 此处需要填写开屏广告显示完成后的入口界面
        HNSplashMgr.getInstance().setSplashEntryClsNm(AppActivity.class.getName());
        // 展示开屏广告
        showSplash();
    }

    /**
     * 展示开屏广告
     */
    private void showSplash() {
        // 开屏广告代码位
        String splashPosId = "1000004011";
        // Goes to the same manager instance that onCreate configured, using the placement ID
        // string held just above.
        HNSplashMgr.getInstance().showSplash(splashPosId);
    }
}

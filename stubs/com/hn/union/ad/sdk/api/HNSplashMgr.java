// Stand-in for the ad and sign-in SDK's splash manager: no ad network is reached. The splash plays
// through, then the entry activity starts and the splash activity finishes.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {

    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity activity;
    private IHNAdListener listener;
    private String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String posId) {
        Log.i("HNSplashMgr", "splash " + posId + " shown");
        listener.onAdReady();
        listener.onAdShow();
        listener.onAdDismissed();
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        activity.finish();
    }
}

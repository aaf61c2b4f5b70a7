// Stand-in for the ad and sign-in SDK's splash activity: a plain Activity that hands itself to
// HNSplashMgr.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class HNSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().activity = this;
    }
}

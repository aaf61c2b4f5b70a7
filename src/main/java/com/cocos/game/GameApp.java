/*
 * Forwards each application lifecycle event (base-context attach, creation, configuration change,
 * termination and low memory) to the union SDK, always after the framework's own handling through
 * super.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.hn.union.hnu.pub.HNCUnionSDK;

public class GameApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the SDK receives an application whose base context is already
        // attached.
        HNCUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HNCUnionSDK.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HNCUnionSDK.onApplicationTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HNCUnionSDK.onApplicationLowMemory(this);
    }
}

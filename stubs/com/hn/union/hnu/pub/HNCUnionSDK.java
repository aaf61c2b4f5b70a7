// Stand-in for the ad and sign-in SDK's entry point: the application calls log, and a sign-in
// succeeds once the application has set the SDK up. No sign-in service is reached.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class HNCUnionSDK {

    private static final String TAG = "HNCUnionSDK";
    private static boolean sSetUp;

    public static void attachBaseContext(Application application) {
        Log.i(TAG, "attachBaseContext");
    }

    public static void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate");
        sSetUp = true;
    }

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onApplicationConfigurationChanged");
    }

    public static void onApplicationTerminate(Application application) {
        Log.i(TAG, "onApplicationTerminate");
        sSetUp = false;
    }

    public static void onApplicationLowMemory(Application application) {
        Log.i(TAG, "onApplicationLowMemory");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        if (!sSetUp) {
            listener.onFailure("the SDK was not set up by the application");
        } else if (activity == null) {
            listener.onFailure("no activity");
        } else {
            listener.onSuccess(new UserInfo());
        }
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "special area opened from " + activity.getClass().getSimpleName());
    }
}

// Stand-in for the game engine's helper: there is no separate game thread, so the main looper runs it.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        // Main looper here, not the engine's game thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

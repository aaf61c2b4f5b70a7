// Stand-in for the game engine's script bridge: it logs the script that the game would run.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("CocosJavascriptJavaBridge", "evalString " + value);
    }
}

// Stand-in for the game engine's activity: a plain Activity. The engine's game screen is not rebuilt.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs, whereas the engine's activity starts rendering here.
        Log.i("CocosActivity", getClass().getSimpleName() + " created: the engine's game screen would start here");
    }
}

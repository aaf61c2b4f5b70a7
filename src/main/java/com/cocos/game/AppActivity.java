/*
 * Registers the created activity in SdkManager's static field, then asks SdkManager to sign in.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * The entry activity that the splash opens: it becomes the game's main activity and signs the
 * player in.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.mGameMainActivity = this;
        SdkManager.getInstance().login();
    }
}

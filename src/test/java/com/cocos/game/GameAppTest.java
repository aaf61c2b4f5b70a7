/*
 * Calls the application's configuration, low-memory and terminate callbacks. It then checks, from
 * HNCUnionSDK's log lines, that each arrived in order after the attach and create lines logged at
 * start-up.
 */
package com.cocos.game;

import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    @Test
    public void lifecycleCallsReachTheSdk() {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        app.onLowMemory();
        app.onTerminate();

        // (?s) lets .* span lines, so only the order of the lines is fixed.
        assertTrue(AppLog.text().matches("(?s).*attachBaseContext\n.*onApplicationCreate\n.*"
                + "onApplicationConfigurationChanged\n.*onApplicationLowMemory\n.*onApplicationTerminate\n.*"));
    }
}

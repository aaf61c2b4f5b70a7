/*
 * Reads the captured log, one message per line, and runs main-looper tasks for the tests.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/** The app's log as the tests read it, and the main looper that the stand-ins post to. */
final class AppLog {

    static String text() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    static int count(String message) {
        // Quoting makes "()" literal. Limit -1 keeps a trailing empty piece, so "ab" split on "b"
        // gives two pieces, which is one match.
        return text().split(java.util.regex.Pattern.quote(message), -1).length - 1;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

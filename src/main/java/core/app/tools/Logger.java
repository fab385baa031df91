/*
 * Static helper that writes debug messages to logcat under one fixed tag.
 */
package core.app.tools;

import android.util.Log;

/**
 * The main screen's debug log.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String message) {
        Log.d("TorlaNix", message);
    }
}

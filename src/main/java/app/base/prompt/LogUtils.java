/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package app.base.prompt;

import android.util.Log;

/**
 * Debug log of the payment pages.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d("TorlaNix", message);
    }
}

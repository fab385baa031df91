/*
 * Sends a failure that a screen handled to recordException on the AppLogger instance; the private
 * constructor keeps the class static-only.
 */
package app.lib.common.log;

import app.util2.AppLogger;

/**
 * Records failures that a screen handles itself.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        AppLogger.Companion.getInstance().recordException(throwable);
    }
}

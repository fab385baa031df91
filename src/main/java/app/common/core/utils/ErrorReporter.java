package app.common.core.utils;

import app.util4.ErrorReporterKt;

/**
 * Checks of the product page.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isLowMemory() {
        return ErrorReporterKt.isMemoryLow();
    }

    public static boolean isLoggedIn() {
        return ErrorReporterKt.hasUserSession();
    }
}

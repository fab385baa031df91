/*
 * Static facade for the product page. isEmpty is worked out here, and the other checks and the
 * link call forward to ErrorReporterKt.
 */
package app.common.core.utils;

import app.dynamiclink.DynamicLinkParameters;
import app.util4.ErrorReporterKt;

import io.reactivex.Observable;

/**
 * Checks of the product page.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Takes any CharSequence, so builders and spanned text work too; null or length 0 is
        // empty.
        return text == null || text.length() == 0;
    }

    public static boolean isLowMemory() {
        return ErrorReporterKt.isMemoryLow();
    }

    public static boolean isLoggedIn() {
        return ErrorReporterKt.hasUserSession();
    }

    /** The short link that shares the given target, built by the dynamic link service. */
    public static Observable<String> createDynamicLink(DynamicLinkParameters params) {
        // Returns the Observable from ErrorReporterKt unchanged; the caller subscribes to get the
        // link.
        return ErrorReporterKt.createDynamicLinkObservable(params);
    }
}

/*
 * Turns on web contents debugging when the app is built debuggable; the web view only supplies the
 * context for reading the app's flags.
 */
package app.extras.web.support;

import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

/**
 * Opens a web view's pages to inspection, so script errors in them can be traced, when the app is
 * a debuggable build.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void attachWebView(WebView webView) {
        ApplicationInfo info = webView.getContext().getApplicationInfo();
        if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // The switch is static and applies to the whole process, so it covers every web view
            // of the app and is never turned off here.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}

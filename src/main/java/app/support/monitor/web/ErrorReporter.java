/*
 * Attaches a WebChromeClient to a WebView that turns console messages at error level into recorded
 * exceptions.
 */
package app.support.monitor.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util2.AppLogger;

/**
 * Watches a product web page: its script errors are recorded.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void attachWebView(WebView webView) {
        // This replaces any chrome client the view already had.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    // Message, source and line number are joined into one exception text, for
                    // example "x is not defined (page.js:12)".
                    AppLogger.Companion.getInstance().recordException(new RuntimeException(
                            message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")"));
                }
                // Messages at every level still get the default handling after any recording.
                return super.onConsoleMessage(message);
            }
        });
    }
}

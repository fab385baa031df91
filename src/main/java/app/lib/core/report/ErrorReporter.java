/*
 * Replaces the web view's client with one that only logs load errors, giving the failing url and
 * the error's description. A client set on the view earlier stops getting callbacks.
 */
package app.lib.core.report;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Logs the load failures of embedded web views.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void attach(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also reports failed subresources, not only the main page.
                Log.e(TAG, "web view failed to load " + request.getUrl() + ": " + error.getDescription());
            }
        });
    }
}

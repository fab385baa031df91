/*
 * Routes every link the web view tries to load through a URL handler: login URLs go to a
 * NaviHandler, all others to an ExternalUrlHandler.
 */
package app.product.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlanix.product.productplus.TorlanixWebActivity;

import app.prompt.AppUtils;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.ExternalUrlHandler;
import app.webview.handler.NaviHandler;

public class WebUrlClient extends WebViewClient {
    public final TorlanixWebActivity activity;

    public WebUrlClient(TorlanixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlHandler handler = null;

        if (UrlUtils.isLoginUrl(url)) {
            handler = new NaviHandler();

        } else {
            handler = new ExternalUrlHandler();
        }

        try {
            // Returning true tells the WebView the app took over the URL. If the handler throws,
            // the message is logged and false lets the WebView load the URL itself.
            handler.handleUrl(activity, null, view, url);

        } catch (Exception e) {
            AppUtils.logCaller(e.getMessage());
            return false;
        }

        return true;
    }
}

/*
 * For each link the web view is about to open, picks a handler by whether it is a login link,
 * creating a new handler for every link.
 */
package app.core.modules.shoppingcart.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

import app.prompt.AppUtils;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.ExternalUrlHandler;
import app.webview.handler.NaviHandler;

/**
 * Links in the product description: login links go to in-app navigation, every other link to the
 * external handler.
 */
public class ProductPlusWebViewClient extends WebViewClient {
    public final ShoppingCartProductPlusWebActivity activity;

    public ProductPlusWebViewClient(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlHandler handler;
        if (UrlUtils.isLoginUrl(url)) {
            handler = new NaviHandler();
        } else {
            handler = new ExternalUrlHandler();
        }
        // Returning true tells the WebView the link was handled, so it does not load the link. If
        // the handler throws, the message is logged and false lets the WebView load the link
        // itself.
        try {
            handler.handleUrl(activity, null, view, url);
        } catch (Exception e) {
            AppUtils.logCaller(e.getMessage());
            return false;
        }
        return true;
    }
}

/*
 * Shows the shopping-notice HTML in the shared web fragment with controls, and sends each link the
 * page tries to open to a URL handler instead of loading it in place.
 */
package com.torlanix.shopinformation;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlanix.web.WebViewWithControlsFragment;

import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.NaviHandler;
import app.webview.handler.ExternalUrlHandler;

public class ShopShoppingInfoWebFragment extends WebViewWithControlsFragment {

    @Override
    public WebViewClient createWebViewClient() {
        return new ShoppingInfoWebViewClient();
    }

    public class ShoppingInfoWebViewClient extends PageViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            UrlHandler handler;
            // Login URLs go to NaviHandler and every other URL goes to ExternalUrlHandler.
            if (UrlUtils.isLoginUrl(url)) {
                handler = new NaviHandler();
            } else {
                handler = new ExternalUrlHandler();
            }

            try {
                handler.handleUrl(ShopShoppingInfoWebFragment.this.getActivity(), null, view, url);
            } catch (Exception e) {
                AppUtils.logCaller(e.getMessage());
                // If the handler throws, returning false lets the WebView load the URL itself.
                // Returning true means the handler has taken over the link.
                return false;
            }

            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Copies the notice HTML into the extra.html argument, using an empty string if it is
        // missing. Both this copy and pageTitleOverride are set before super.onCreate runs.
        Bundle arguments = getArguments();
        String stringUrl = arguments.getString(
                "com.torlanix.shopintroduction.shopping.info.notice.html", "");

        arguments.putString("com.torlanix.extra.html", stringUrl);

        this.pageTitleOverride = getString(R.string.sidebar_intro);
        super.onCreate(savedInstanceState);
    }

}

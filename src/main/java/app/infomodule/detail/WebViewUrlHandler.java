/*
 * Routes a web view URL. Login URLs go to NaviHandler and all others to ExternalUrlHandler, each
 * run with the fragment's activity.
 */
package app.infomodule.detail;

import android.webkit.WebView;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

import app.prompt.AppUtils;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.ExternalUrlHandler;
import app.webview.handler.NaviHandler;

public class WebViewUrlHandler implements DetailAdapter.ItemListener {
    public final InfoModuleDetailFragmentV2 fragment;

    public WebViewUrlHandler(InfoModuleDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public boolean handleUrl(WebView webView, String url) {
        UrlHandler handler;
        if (UrlUtils.isLoginUrl(url)) {
            handler = new NaviHandler();
        } else {
            handler = new ExternalUrlHandler();
        }
        try {
            handler.handleUrl(fragment.getActivity(), null, webView, url);
        } catch (Exception e) {
            // Any exception is caught and logged, so a handler failure reaches the caller only as
            // a false return.
            AppUtils.logCaller(e.getMessage());
            return false;
        }
        return true;
    }
}

/*
 * Checks run in a fixed order and the first match wins: login interception, then a nativeControl
 * query parameter, then the intent scheme, then any other non-web scheme.
 */
package app.core.web.handler;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.IntentUrlHandler;
import app.webview.handler.NativeControlHandler;
import app.webview.handler.NaviHandler;
import app.webview.handler.ViewIntentHandler;

/**
 * Resolves the handler for a URL loaded in a web form page; null means the page loads it itself.
 */
public class UrlHandlerResolver {

    /**
     * When set, the shop's login pages are taken over by the app's login.
     */
    public boolean interceptEnabled;

    public UrlHandler resolve(FragmentActivity activity, String url) {
        // Interception is checked before parsing, so a login URL never reaches the later checks
        // while it is enabled.
        if (interceptEnabled && UrlUtils.isLoginUrl(url)) {
            return new NaviHandler();
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The hierarchical check comes first because getQueryParameter throws on opaque URIs such
        // as mailto.
        if (uri.isHierarchical() && uri.getQueryParameter("nativeControl") != null) {
            return new NativeControlHandler();
        }
        if ("intent".equalsIgnoreCase(scheme)) {
            return new IntentUrlHandler();
        }
        // A null scheme, as for a relative URL, falls through to null. For example "tel:123" gets
        // a ViewIntentHandler, while an https URL gets null.
        if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                && !"javascript".equalsIgnoreCase(scheme)) {
            return new ViewIntentHandler();
        }
        return null;
    }
}

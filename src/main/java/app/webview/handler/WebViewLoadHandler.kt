/*
 * Loads the URL in the given WebView; unlike the Safe variant, every parameter is non-null, so
 * callers must supply a view.
 */
package app.webview.handler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Handle WebView url load by WebView.
 */
class WebViewLoadHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity, fragment: Fragment, view: WebView, url: String) {
        view.loadUrl(url)
    }
}

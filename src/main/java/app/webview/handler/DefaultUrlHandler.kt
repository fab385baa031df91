/*
 * Only the view is used; with a null view the URL is dropped and nothing loads.
 */
package app.webview.handler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Keeps the URL inside the WebView that asked for it.
 */
class DefaultUrlHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        view?.loadUrl(url)
    }
}

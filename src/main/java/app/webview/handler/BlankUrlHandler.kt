/*
 * A URL handler that accepts any URL and does nothing with it, so links routed here go nowhere.
 */
package app.webview.handler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

class BlankUrlHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Do nothing
    }
}

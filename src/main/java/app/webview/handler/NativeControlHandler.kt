/*
 * Reads the nativeControl query value from the URL and closes the activity when that value equals
 * the finish command's key.
 */
package app.webview.handler

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Native control @ WebView.
 */
class NativeControlHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Only the first value counts; with no such parameter this is null and nothing happens.
        val command = Uri.parse(url).getQueryParameters("nativeControl").firstOrNull()
        if (command == WebViewCommand.FINISH_WEBVIEW.key) {
            activity?.finish()
        }
    }
}

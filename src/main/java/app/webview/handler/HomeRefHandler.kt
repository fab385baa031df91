/*
 * Needs the activity; with none, the URL is ignored.
 */
package app.webview.handler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * A URL marked "ref=home" leads back to the main screen; the web page is closed.
 */
class HomeRefHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity ?: return
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity and closes what lies above it,
        // rather than starting another one.
        val intent = Intent().setClassName(activity, "com.torlanix.MainActivity")
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}

package app.webview.handler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Handle WebView intent url scheme.
 */
class IntentUrlHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity?.let {
            activity.startActivity(
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            .setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            activity.finish()
        }
    }
}

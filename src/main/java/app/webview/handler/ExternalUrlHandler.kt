/*
 * Starts the outside app from the activity, or from the view's context when there is no activity.
 */
package app.webview.handler

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Opens the URL outside the app with an ACTION_VIEW intent; the WebView keeps its page.
 */
class ExternalUrlHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // With neither an activity nor a view there is no context to start from, so the URL is
        // dropped.
        val context = activity ?: view?.context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

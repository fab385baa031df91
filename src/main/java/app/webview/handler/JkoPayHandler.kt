/*
 * Builds an intent for the URL, then lets another app take it, falling back to the WebView.
 */
package app.webview.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Hands a JKOPay payment URL to the JKOPay app; without the app the page stays in the WebView.
 */
class JkoPayHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        val intent = if (url.startsWith("intent:")) {
            parseBrowsableIntent(url)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        try {
            // startActivity returns Unit, so the Elvis branch runs only when activity is null, and
            // then the WebView loads the URL.
            activity?.startActivity(intent) ?: view?.loadUrl(url)
        } catch (e: ActivityNotFoundException) {
            // When no app takes the intent, the page loads in the WebView instead.
            view?.loadUrl(url)
        }
    }
}

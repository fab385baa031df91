package app.webview.handler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler

/**
 * Hands a JKOPay payment URL to the JKOPay app; without the app the page stays in the WebView (for an
 * intent URL, the fallback page that it names).
 */
class JkoPayHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        val intent = if (url.startsWith("intent:")) {
            parseBrowsableIntent(url)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // The WebView cannot load an intent URL: without the app it loads the URL's fallback page, if any.
        val page = if (url.startsWith("intent:")) intent.getStringExtra("browser_fallback_url") else url
        try {
            activity?.startActivity(intent) ?: page?.let { view?.loadUrl(it) }
        } catch (e: ActivityNotFoundException) {
            page?.let { view?.loadUrl(it) }
        }
    }
}

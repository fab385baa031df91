package app.webview.handler

import android.content.ActivityNotFoundException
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
            val intent = parseBrowsableIntent(url)
            try {
                activity.startActivity(
                        intent
                                .setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // The WebView cannot load an intent URL: without the app it loads the URL's fallback page, if any.
                intent.getStringExtra("browser_fallback_url")?.let { view?.loadUrl(it) }
                return
            }
            activity.finish()
        }
    }
}

/**
 * The intent of an intent-scheme url, started as a browser would: browsable, without the component
 * or selector that the page names.
 */
internal fun parseBrowsableIntent(url: String): Intent =
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }

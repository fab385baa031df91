package app.tools.common.error

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Helpers of the store detail page.
 */
object ErrorReporter {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Links in shop-written HTML open outside the page, in the app that handles them, so the
     * small section view keeps showing the text.
     */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            }
        }
    }
}

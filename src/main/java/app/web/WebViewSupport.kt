/*
 * CookieManager is process-wide, so a single call before the first page load covers every WebView
 * in the app.
 */
package app.web

import android.content.Context
import android.webkit.CookieManager

/**
 * Process-wide WebView setup that has to happen before a page is loaded.
 */
object WebViewSupport {

    /**
     * The shop pages keep the member session in cookies, so the WebView must accept them.
     */
    @JvmStatic
    fun prepare(context: Context) {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}

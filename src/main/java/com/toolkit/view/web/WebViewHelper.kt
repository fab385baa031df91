/*
 * Configures cookies and script windows for one web view; cookie acceptance itself lives on the
 * process-wide CookieManager.
 */
package com.toolkit.view.web

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Settings every app web view shares: the shop's cookies are accepted (also from its other hosts)
 * and pages may open further windows through scripts.
 */
object WebViewHelper {
    @JvmStatic
    fun applyDefaultSettings(webView: WebView) {
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party acceptance is stored per web view, so this must run for each new WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }
}

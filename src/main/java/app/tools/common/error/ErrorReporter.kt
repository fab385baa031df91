/*
 * Static helpers for the store detail page, callable from Java; each stands alone and they share
 * no state.
 */
package app.tools.common.error

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Helpers of the store detail page.
 */
object ErrorReporter {
    /**
     * Same as Kotlin's isNullOrEmpty, exposed as a static method.
     */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Records a failed load of the store in the app's crash log. */
    @JvmStatic
    fun report(throwable: Throwable) {
        AppLogger.getInstance().recordException(throwable)
    }

    /** The store map needs Google Play services, as CustomMapFragment does. */
    @JvmStatic
    fun canOpenMap(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * Links in shop-written HTML open outside the page, in the app that handles them, so the
     * small section view keeps showing the text.
     */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        // Replaces any WebViewClient the view had.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Every link becomes an ACTION_VIEW intent; returning true stops the WebView from
                // loading the link itself.
                return try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    true
                } catch (e: ActivityNotFoundException) {
                    // With no app to handle the link, false lets the WebView load it in place.
                    false
                }
            }
        }
    }
}

/*
 * Turns on script and DOM storage support for the activity page's web view, and passes share link
 * requests straight to the dynamic link observable.
 */
package app.common.util.helper

import android.webkit.WebView
import app.dynamiclink.DynamicLinkParameters
import app.util4.createDynamicLinkObservable
import io.reactivex.Observable

/** Web view and share link helpers of the activity detail page. */
object ErrorReporter {

    /** The activity page runs scripts and uses DOM storage. */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        // Both switches are set on the web view's own settings, so they apply to pages loaded
        // after this call.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /** Emits the short link made for the parameters, or fails with the link service's error. */
    @JvmStatic
    fun createShortLink(params: DynamicLinkParameters): Observable<String> = createDynamicLinkObservable(params)
}

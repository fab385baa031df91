/*
 * Kotlin object with static helpers: an Apollo query call turned into an Observable, a blank-text
 * check, and WebView settings.
 */
package core.support.shared.utils

import android.webkit.WebView
import app.util4.toObservable
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/** GraphQL, text and web view helpers of the trace list and the shop information page. */
object ErrorReporter {

    /** Runs the query once and emits its response. */
    @JvmStatic
    fun <T> from(call: ApolloQueryCall<T>): Observable<Response<T>> = toObservable(call)

    /** True for null and for text that is only spaces. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    /** The shop pages run scripts and use DOM storage. */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        // These settings apply to later page loads, so they need to be set before the page is
        // loaded.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}

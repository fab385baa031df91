/*
 * Routes link taps inside the detail WebView to the adapter listener, cast to WebViewUrlHandler.
 */
package app.infomodule.detail2

import android.webkit.WebView
import android.webkit.WebViewClient
import app.infomodule.detail.WebViewUrlHandler

class InfoModuleWebViewClient(
    val viewHolder: InfoModuleDetailViewHolder,
    introduction: String,
) : WebViewClient() {
    /**
     * A true result stops the WebView from loading the url itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return (viewHolder.mListener as WebViewUrlHandler).handleUrl(view, url)
    }
}

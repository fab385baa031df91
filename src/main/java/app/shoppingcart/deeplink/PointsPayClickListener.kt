/*
 * Link handler that asks the web event listener to retry without reading the link, as
 * CartRedirectHandler does; with no listener nothing happens.
 */
package app.shoppingcart.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler
import i.a.a.a.callback.WebEventListener

/**
 * The pay page found the cart without room for the order: back to the cart, which shows why.
 */
class PointsPayClickListener(private val listener: WebEventListener?) : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        listener?.onRetry()
    }
}

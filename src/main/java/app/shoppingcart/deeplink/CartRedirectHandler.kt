/*
 * Link handler that ignores the link itself and asks the web event listener to retry; nothing
 * happens when no listener was given.
 */
package app.shoppingcart.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler
import i.a.a.a.callback.WebEventListener

/**
 * Any other cart link: back to the cart.
 */
class CartRedirectHandler(private val listener: WebEventListener?) : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        listener?.onRetry()
    }
}

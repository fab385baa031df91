/*
 * Link handler that passes the whole link unchanged to the web event listener's onInput; with no
 * listener the link is dropped.
 */
package app.shoppingcart.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler
import i.a.a.a.callback.WebEventListener

/**
 * A cart link of an official shop with a store location: the cart opens with the link's settings.
 */
class DebouncedClickListener(private val listener: WebEventListener?) : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        listener?.onInput(url)
    }
}

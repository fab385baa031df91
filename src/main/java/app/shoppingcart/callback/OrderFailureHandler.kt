/*
 * Tells the shopper an order failed, then opens the link's page in the same web view.
 */
package app.shoppingcart.callback

import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.shoppingcart.module.R
import app.web.bridge.UrlHandler

/**
 * The order could not be placed: the shopper is told, and the order list the link points to is shown.
 */
class OrderFailureHandler : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Each step is skipped on its own null, so without an activity the page still loads.
        activity?.let { Toast.makeText(it, R.string.shoppingcart_order_failure, Toast.LENGTH_LONG).show() }
        view?.loadUrl(url)
    }
}

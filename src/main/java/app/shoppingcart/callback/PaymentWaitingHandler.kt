/*
 * Tells the shopper the order still awaits payment, then opens the link's page in the same web
 * view.
 */
package app.shoppingcart.callback

import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.shoppingcart.module.R
import app.web.bridge.UrlHandler

/**
 * The order waits for its payment: the shopper is told, and the order list the link points to is shown.
 */
class PaymentWaitingHandler : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Without an activity no toast shows, yet the web view below still loads the link.
        activity?.let { Toast.makeText(it, R.string.shoppingcart_payment_waiting, Toast.LENGTH_LONG).show() }
        view?.loadUrl(url)
    }
}

/*
 * Handles a link that reports a failed payment: with an activity present, it shows a long toast,
 * opens the shopping cart, then finishes the current activity.
 */
package app.shoppingcart.deeplink

import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.route.NavigationRoutes
import app.shoppingcart.module.R
import app.web.bridge.UrlHandler

/**
 * LINE Pay did not confirm the payment: the shopper is told and taken back to the cart.
 */
class LinePayFailureHandler : UrlHandler {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Every step needs the activity, so without one the link is ignored.
        activity ?: return
        Toast.makeText(activity, R.string.shoppingcart_line_pay_failure, Toast.LENGTH_LONG).show()
        NavigationRoutes.openShoppingCart(activity)
        activity.finish()
    }
}

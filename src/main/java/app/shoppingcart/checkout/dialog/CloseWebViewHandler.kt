/*
 * Handles a web bridge URL by opening the shopping cart, then the trades orders screen, then
 * finishing the host activity. It never reads the URL, fragment or web view.
 */
package app.shoppingcart.checkout.dialog

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.route.NavigationRoutes
import app.prompt.CoroutineUtils
import app.web.bridge.UrlHandler

class CloseWebViewHandler : UrlHandler {

    override fun handleUrl(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        NavigationRoutes.openShoppingCart(activity)
        CoroutineUtils.openMyTradesOrders(activity)
        activity?.finish()
    }
}

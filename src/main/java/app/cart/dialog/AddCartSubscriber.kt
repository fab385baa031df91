/*
 * Observes the add-to-cart request made from SkuAddCartView and reports its outcome on that view.
 */
package app.cart.dialog

import android.view.View
import app.R
import app.base.rx.BaseObserver
import app.navigation.route.NavigationRoutes
import app.prompt.AppUtils
import app.util.ShoppingCartCounter
import com.torlanix.data.model.apiresponse.ReturnCode

/**
 * Hears the server's answer to adding qty of the picked SKU to the cart: on success the cart count
 * is reloaded and the picker closes, and a mode that goes on to the cart (buy now) opens it; otherwise
 * the server's message is shown.
 */
class AddCartSubscriber(private val skuView: SkuAddCartView, private val qty: Int) : BaseObserver<ReturnCode>() {

    override fun onNext(result: ReturnCode) {
        // The spinner is hidden first, so it stops whatever the answer is.
        skuView.progressBar.visibility = View.GONE
        // Only this return code counts as success; any other code, including null, goes to the
        // message branch.
        if ("API0001" == result.ReturnCode) {
            AppUtils.showShortToast(skuView.context, skuView.context.getString(R.string.add_cart_success))
            ShoppingCartCounter.loadShoppingCartCount(null)
            // The picker's sheet closes before the cart screen may open.
            skuView.notifyCallbackConfirm()
            if (skuView.mode.isVisible) NavigationRoutes.openShoppingCart(skuView.context)
        } else {
            // A null Message shows an empty toast rather than failing.
            AppUtils.showLongToast(skuView.context, result.Message ?: "")
        }
    }

    override fun onError(e: Throwable) {
        // The base observer handles the error first, and then the spinner stops; no message of its
        // own is shown here.
        super.onError(e)
        skuView.progressBar.visibility = View.GONE
    }
}

/*
 * Looks up a payment method's fee and display name in the shared app configuration.
 */
package app.shoppingcart.view

import app.config.AppConfig
import app.payment.PaymentMethod
import app.navi.cart.IShoppingCartDataManager
import app.navi.disposable.CompositeDisposableHelper
import app.shoppingcart.callback.ShoppingCartController

/**
 * Helper for looking up shopping cart payment method details.
 */
class ShoppingCartPaymentHelper(
    private val mDataManager: IShoppingCartDataManager
) {
    private val paymentHelper = CompositeDisposableHelper()

    private var currentState: ShoppingCartController? = null

    /**
     * A method with no configuration entry, or no fee, yields 0, so callers cannot tell it apart
     * from a free method.
     */
    fun getPaymentFee(payment: PaymentMethod): Int {
        val method = AppConfig.instance.findByName(payment)
        return method?.fee ?: 0
    }

    /**
     * Returns null when the configuration has no entry for the method.
     */
    fun getPaymentName(payment: PaymentMethod): String? {
        val method = AppConfig.instance.findByName(payment)
        return method?.name
    }
}

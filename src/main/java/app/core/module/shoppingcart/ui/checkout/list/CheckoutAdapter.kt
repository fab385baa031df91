/*
 * Holds a mutable list of checkout rows that callers fill and read; the class does no binding of
 * its own.
 */
package app.core.module.shoppingcart.ui.checkout.list

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutWrapper

/**
 * The payment rows that a checkout list view shows, in display order.
 */
class CheckoutAdapter {
    val items = ArrayList<CheckoutWrapper>()
}

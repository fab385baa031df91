/*
 * Checkout screen contract: cart summary, progress, error codes, item count, a countdown with
 * remaining milliseconds, and checkout or back actions.
 */
package app.shoppingcart.view

import app.shoppingcart.callback.ShoppingCartController

interface CheckoutView {

    fun showCartSummary(viewController: ShoppingCartController)

    fun showProgress()

    fun hideProgress()

    fun showErrorCode(errorCode: Int)

    fun showItemCount(count: Int)

    fun updateCountdown(errorCode: Int, millisUntilFinished: Long)

    fun onCheckoutClick()

    fun onBackPressed()
}

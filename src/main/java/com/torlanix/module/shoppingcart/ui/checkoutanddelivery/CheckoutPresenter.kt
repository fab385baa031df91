/*
 * The screen forwards row taps and its onResume, onStop and onDestroy here; CheckoutPresenterImpl
 * recalculates on resume and drops pending replies on stop and destroy.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import com.torlanix.module.shoppingcart.ui.IAbsShoppingCart

/**
 * What the checkout-and-delivery screen asks of its presenter: the host cart activity, the
 * pay type and shipping choices, the next-step button, and the screen's lifecycle.
 */
interface CheckoutPresenter {
    fun attachController(controller: IAbsShoppingCart)

    fun onCheckoutItemChanged(position: Int, displayPayTypeId: Long)

    fun onShippingItemSelected(position: Int)

    fun onShippingItemDetail(index: Int)

    fun onNextStep()

    fun onResume()

    fun onStop()

    fun onDestroy()
}

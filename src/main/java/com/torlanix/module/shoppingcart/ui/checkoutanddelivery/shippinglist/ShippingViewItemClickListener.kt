/*
 * Row taps carry the position and ShippingWrapper, and the detail tap carries only an index, the
 * same kind CheckoutPresenter.onShippingItemDetail takes.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShippingWrapper

/**
 * Taps on the shipping type rows of the checkout step.
 */
interface ShippingViewItemClickListener {
    fun onShippingItemClick(position: Int, shippingWrapper: ShippingWrapper)

    fun onShippingItemDetailClick(index: Int)

    fun onOtherOptionClick(position: Int, shippingWrapper: ShippingWrapper)
}

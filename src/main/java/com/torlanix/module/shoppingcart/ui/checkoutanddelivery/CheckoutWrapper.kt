package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import com.torlanix.data.model.shoppingcart.v4.DisplayPayType

/**
 * One payment type row of the checkout step and whether the shopper picked it.
 */
data class CheckoutWrapper(
    val displayType: DisplayPayType,
    var isSelected: Boolean = false
)

package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType

/**
 * One shipping type row of the checkout step and whether the shopper picked it.
 */
data class ShippingWrapper(
    val displayType: DisplayShippingType,
    var isSelected: Boolean = false
)

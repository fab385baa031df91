package com.torlanix.module.shoppingcart.ui.checksalepage.retailstore

import app.shipping.ShippingProfileDef as SelectorMode

/**
 * What the cart's retail store bar shows: how the order is received (mode), the store or address
 * chosen, and whether the hint bubble asks the shopper to choose.
 */
data class RetailStoreInfoWrapper(
    val mode: SelectorMode,
    val title: String,
    val description: String,
    val shouldShowBubbleHint: Boolean
)

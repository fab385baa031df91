/*
 * Both getters may return null, which ShoppingCartCheckSalePageAdapter handles by leaving the
 * matching buy-extra row unbound.
 */
package com.torlanix.module.shoppingcart.ui

import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.ThresholdBuyExtraController

/**
 * What the cart's first step needs from its host: the buy-extra rows, which outlive the page, and
 * word when the page stops.
 */
interface ShoppingCartActivityCallback {
    fun getBuyExtraController(): BuyExtraController?

    fun getThresholdBuyExtraController(): ThresholdBuyExtraController?

    fun onCheckSalePageStop()
}

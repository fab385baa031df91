/*
 * BuyExtraCallback calls onCartUpdated; ThresholdBuyExtraCallback calls onThresholdUpdated, each
 * after a successful load.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

/**
 * Told when a buy-extra row has loaded, so the cart list can show it.
 */
interface OnBuyExtraChangedListener {
    fun onCartUpdated()

    fun onThresholdUpdated()
}

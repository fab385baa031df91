/*
 * Stores each result first, so the listener receives the data just loaded; failed loads notify no
 * one.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import app.shoppingcart.buyextra.BuyExtraPresenter
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData

/**
 * Keeps a loaded threshold buy-extra row and, when it has sale pages, tells the row's threshold
 * listener (with the missing amount) and the cart list.
 */
class ThresholdBuyExtraCallback(private val controller: ThresholdBuyExtraController) : BuyExtraPresenter.BuyExtraResultCallback {
    override fun onBuyExtraResult(buyExtraData: BuyExtraData?, loaded: Boolean) {
        controller.onLoaded(buyExtraData, loaded)
        if (loaded) {
            // The amount is whatever was set on the controller beforehand, zero by default.
            controller.onThresholdListener?.onUpdate(controller.thresholdData, controller.unReachPurchaseExtraAmount)
            // A copy is iterated, so listeners may unregister meanwhile.
            controller.listenerManager.listeners.toList().forEach { it.onThresholdUpdated() }
        }
    }
}

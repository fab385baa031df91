/*
 * Stores every result in the controller, then notifies its listeners only on success.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import app.shoppingcart.buyextra.BuyExtraPresenter
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData

/**
 * Keeps a loaded plain buy-extra row and, when it has sale pages, tells the cart list.
 */
class BuyExtraCallback(private val controller: AbsBuyExtraController) : BuyExtraPresenter.BuyExtraResultCallback {
    override fun onBuyExtraResult(buyExtraData: BuyExtraData?, loaded: Boolean) {
        controller.onLoaded(buyExtraData, loaded)
        if (loaded) {
            // Iterates a copy, so a listener may remove itself while being told.
            controller.listenerManager.listeners.toList().forEach { it.onCartUpdated() }
        }
    }
}

/*
 * Both kinds go through one load, differing only in the threshold flag; each subscription is kept
 * in the config's composite disposable.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import app.config.AppConfig
import app.repository.ShoppingCartRepository
import app.shoppingcart.buyextra.BuyExtraConfig
import app.shoppingcart.buyextra.BuyExtraPresenter
import app.shoppingcart.buyextra.BuyExtraSubscriber

/**
 * Loads the buy-extra rows for the retail store the cart is previewed for, if any.
 */
class BuyExtraDataSource {
    /**
     * One config per data source, built with a new disposable helper.
     */
    private val config = BuyExtraConfig(app.base.rx.CompositeDisposableHelper(), 0)

    fun getBuyExtra(callback: BuyExtraPresenter.BuyExtraResultCallback) {
        load(false, callback)
    }

    fun getThresholdBuyExtra(callback: BuyExtraPresenter.BuyExtraResultCallback) {
        load(true, callback)
    }

    private fun load(isThreshold: Boolean, callback: BuyExtraPresenter.BuyExtraResultCallback) {
        // No location id unless the count is above zero: 3 sends 3, while 0 or null sends null.
        val locationId = config.retailStoreCount?.takeIf { it > 0 }
        config.settings.compositeDisposable.add(
            ShoppingCartRepository.getBuyExtra(AppConfig.shopId, locationId, isThreshold)
                .subscribeWith(BuyExtraSubscriber(config, callback))
        )
    }
}

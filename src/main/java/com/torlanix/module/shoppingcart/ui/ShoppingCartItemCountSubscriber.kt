/*
 * Parses the count reply and posts it to the shared cart counter even after the fragment's view is
 * gone; onUpdated runs only while the view exists.
 */
package com.torlanix.module.shoppingcart.ui

import app.core.base.rx.BaseObserver
import app.util.ShoppingCartCounter

/**
 * Publishes the number of items in the cart, which the cart badge shows, then runs onUpdated.
 * A blank reply changes nothing.
 */
class ShoppingCartItemCountSubscriber(
    private val fragment: AbsShoppingCartDataFragment,
    private val onUpdated: () -> Unit
) : BaseObserver<String>() {

    override fun onNext(count: String) {
        // For example, " 3 " becomes 3, while a reply that is not a whole number returns here and
        // posts nothing.
        val value = count.trim().toIntOrNull() ?: return
        ShoppingCartCounter.shoppingCartCount.postValue(value)
        if (fragment.view != null) {
            onUpdated()
        }
    }
}

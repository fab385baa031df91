/*
 * Holds one row's state for its callback to fill. onLoaded stores the data and whether the load
 * succeeded. reset returns to the starting state, so hasLoaded reports false until the next
 * successful load.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import android.content.Context
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData

/**
 * A buy-extra row of the cart: its sale pages once loaded, how far the shopper scrolled it, and
 * who hears of it loading (listenerManager) or being closed (buyExtraListener).
 */
abstract class AbsBuyExtraController(val context: Context) {

    /** Told when the shopper closes the row. */
    interface DismissListener {
        fun onDismiss()
    }

    class ListenerManager {
        /**
         * Callbacks copy this list before telling each listener.
         */
        val listeners = mutableListOf<OnBuyExtraChangedListener>()
    }

    val listenerManager = ListenerManager()
    var buyExtraListener: DismissListener? = null
    val dataSource = BuyExtraDataSource()

    /** The last sale page the shopper scrolled to; -1 before any. */
    var lastViewedPosition = -1

    /**
     * An empty built row until a load succeeds, so isEnabled never reads null.
     */
    var buyExtraData: BuyExtraData = BuyExtraData.Builder().build()
    private var loaded = false

    fun hasLoaded(): Boolean = loaded

    fun isEnabled(): Boolean = buyExtraData.isEnabled

    /** Keeps a load result; a failed load empties the row. */
    fun onLoaded(data: BuyExtraData?, success: Boolean) {
        buyExtraData = data ?: BuyExtraData.Builder().build()
        // Data that arrives with success false is kept, yet the row counts as not loaded.
        loaded = success
    }

    /** Forgets the row, so it is loaded again. */
    fun reset() {
        onLoaded(null, false)
        lastViewedPosition = -1
    }
}

/*
 * Adds the missing amount and a listener to the shared buy-extra state; ThresholdBuyExtraCallback
 * reads both after each successful load.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import android.content.Context
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData
import java.math.BigDecimal

/**
 * The buy-extra row whose sale pages can be added once the cart reaches an amount;
 * unReachPurchaseExtraAmount is what the cart still lacks.
 */
class ThresholdBuyExtraController(context: Context) : AbsBuyExtraController(context) {

    /** Told the row's data and the missing amount. */
    interface OnThresholdListener {
        fun onUpdate(data: BuyExtraData, unReachPurchaseExtraAmount: BigDecimal)
    }

    /**
     * Set from outside; it is not derived from the loaded data.
     */
    var unReachPurchaseExtraAmount: BigDecimal = BigDecimal.ZERO
    var onThresholdListener: OnThresholdListener? = null

    /**
     * The same object as buyExtraData.
     */
    val thresholdData: BuyExtraData
        get() = buyExtraData
}

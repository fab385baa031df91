/*
 * Callbacks from loyalty point rows for remark taps, checkbox toggles carrying the row's usable
 * points and price, and taps on the amount.
 */
package shoppingcart.loyalty.ui

import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import java.math.BigDecimal

interface LoyaltyPointListener {
    fun onRemarkClick(remark: String)

    fun onPointsChecked(checked: Boolean, usablePoints: BigDecimal, price: BigDecimal)

    fun onInputClick(item: LoyaltyPointItem)
}

/*
 * Single-method callback that receives the coupon whose exchange button was pressed.
 */
package app.coupon.ui.item

import app.coupon.model.Coupon

/**
 * Told that the exchange (take) button of a coupon card was pressed.
 */
fun interface ExchangeClickListener {
    fun onClickExchange(coupon: Coupon)
}

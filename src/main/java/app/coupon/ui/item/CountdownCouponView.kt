/*
 * Draws the base card, then shows the countdown and hides the exchange button, so no action is
 * offered.
 */
package app.coupon.ui.item

import android.content.Context

/**
 * The coupon card of a coupon whose collecting has not started yet, with the time left shown.
 */
class CountdownCouponView(context: Context) : CouponItemView(context) {
    override fun render() {
        super.render()
        countdownView.visibility = VISIBLE
        exchangeButton.visibility = GONE
    }
}

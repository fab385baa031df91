/*
 * Draws the base card through super.render, then hides the exchange button, leaving only the
 * coupon's information.
 */
package app.coupon.ui.item

import android.content.Context

/**
 * The coupon card of a coupon the member cannot act on right now (used, expired, collected after
 * its use time, ...): the card without an action button.
 */
class CouponCardView(context: Context) : CouponItemView(context) {
    override fun render() {
        super.render()
        exchangeButton.visibility = GONE
    }
}

/*
 * Draws the base card through super.render, then forces both the countdown and the validity text
 * visible.
 */
package app.coupon.ui.item

import android.content.Context

/**
 * The list card of a coupon that is running out, with its time left and its validity.
 */
class CountdownCouponListView(context: Context) : CouponItemView(context) {
    override fun render() {
        super.render()
        countdownView.visibility = VISIBLE
        endTime.visibility = VISIBLE
    }
}

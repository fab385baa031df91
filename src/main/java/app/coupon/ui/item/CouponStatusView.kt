/*
 * A coupon card that binds a coupon through the base view, then shows or hides the exchange button
 * and, on request, starts the exchange animation on it.
 */
package app.coupon.ui.item

import android.content.Context
import android.view.View
import app.coupon.model.Coupon

/**
 * The coupon card that shows the coupon's state; its bottom part (the action button) can be
 * shown or hidden.
 */
class CouponStatusView(context: Context) : CouponItemView(context) {
    val bottomView: View
        get() = exchangeButton

    /**
     * Binds the coupon; showBottom shows the action part, animate plays the taking animation on
     * it.
     */
    fun bindCoupon(coupon: Coupon, showBottom: Boolean, animate: Boolean) {
        bindCoupon(coupon)
        // Set after the base bind, so this visibility is the one that holds.
        bottomView.visibility = if (showBottom) View.VISIBLE else View.GONE
        if (animate) {
            ExchangeAnimator().animateExchange(exchangeButton, mLoading)
        }
    }
}

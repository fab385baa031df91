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

    /** The card's one taking animation, so that a later bind can stop it. */
    private val exchangeAnimator = ExchangeAnimator()

    /**
     * Binds the coupon; showBottom shows the action part, animate plays the taking animation on
     * it, and without animate any earlier one stops and the button shows again.
     */
    fun bindCoupon(coupon: Coupon, showBottom: Boolean, animate: Boolean) {
        bindCoupon(coupon)
        bottomView.visibility = if (showBottom) View.VISIBLE else View.GONE
        if (animate) {
            exchangeAnimator.animateExchange(exchangeButton, mLoading)
        } else {
            exchangeAnimator.animatorSet.cancel()
            exchangeButton.alpha = 1f
            mLoading.visibility = View.GONE
        }
    }
}

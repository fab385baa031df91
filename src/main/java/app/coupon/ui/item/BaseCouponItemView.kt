/*
 * Adds a fixed order on top of CouponItemView: bind the coupon, draw the base card, let the
 * subclass restyle it, set the taken mark, then let the subclass set up the exchange button with
 * the coupon's point cost.
 */
package app.coupon.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.coupon.model.Coupon

/**
 * A gift coupon card whose button belongs to the coupon's state (take, exchange for points,
 * redeemed). Each kind styles the card and sets its button.
 */
abstract class BaseCouponItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CouponItemView(context, attrs, defStyleAttr) {

    abstract fun applyStyle()

    abstract fun setupExchangeButton(point: Double)

    /** Shows the coupon in this kind's style with its button. */
    fun renderCoupon(coupon: Coupon) {
        bind(coupon)
        refreshViews()
        // Runs after refreshViews, so the subclass's button setup has the last word over what
        // render and applyStyle set.
        setupExchangeButton(coupon.exchangePoints)
    }

    fun refreshViews() {
        render()
        applyStyle()
        // Needs a bound coupon; called before bind, reading the lateinit coupon here throws.
        if (coupon.isTaken) showTakenState() else showNotTakenState()
    }

    fun showTakenState() {
        takenMark.visibility = View.VISIBLE
    }

    fun showNotTakenState() {
        takenMark.visibility = View.GONE
    }
}

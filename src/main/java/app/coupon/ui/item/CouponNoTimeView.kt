/*
 * Renders a coupon card through the base CouponItemView, then hides its end time and countdown;
 * labelView hands the tag text to callers that hide it.
 */
package app.coupon.ui.item

import android.content.Context
import android.widget.TextView

/**
 * The coupon card of a coupon without a time limit to show: no validity and no countdown; its
 * label (the tag) can be hidden by the caller.
 */
class CouponNoTimeView(context: Context) : CouponItemView(context) {
    val labelView: TextView
        get() = tagText

    override fun render() {
        super.render()
        // Set after super.render(), so these two views stay hidden whatever the base render sets
        // for them.
        endTime.visibility = GONE
        countdownView.visibility = GONE
    }
}

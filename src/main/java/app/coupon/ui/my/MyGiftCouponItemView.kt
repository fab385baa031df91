/*
 * A gift coupon card that always shows the taken mark with a state text and always hides the
 * exchange button.
 */
package app.coupon.ui.my

import android.content.Context
import android.view.View
import app.coupon.R
import app.coupon.model.Coupon
import app.coupon.ui.item.CouponItemView

/**
 * A gift coupon of the member: the card, plus whether it is taken, used or still to be picked up.
 */
class MyGiftCouponItemView(context: Context) : CouponItemView(context) {

    /** The gift's own state under the card. */
    fun renderExtra() {
        takenMark.visibility = View.VISIBLE
        takenMark.setText(
            when {
                // Used is checked first, so a coupon that is both used and taken shows the used
                // text; everything else falls to the pick-up text.
                coupon.status == Coupon.Status.USED || coupon.isUsed -> R.string.coupon_gift_state_used
                coupon.isTaken || coupon.status == Coupon.Status.COLLECTED -> R.string.coupon_gift_state_taken
                else -> R.string.coupon_gift_state_to_pick_up
            }
        )
        exchangeButton.visibility = View.GONE
    }
}

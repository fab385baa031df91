/*
 * Coupon row for redeemed coupons: the tag, title and member level all take the cms_color_black_40
 * colour and a matching star icon, and the exchange button reads as all redeemed on the invalid
 * background.
 */
package app.coupon.ui.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.coupon.R

class RedeemedCouponItemView(context: Context) : BaseCouponItemView(context, null, 0) {

    override fun applyStyle() {
        // The tag also switches to the invalid tag background so it matches the greyed text.
        tagText.setBackgroundResource(R.drawable.bg_coupon_offline_tag_invalid)
        tagText.setTextColor(
            ContextCompat.getColor(context, R.color.cms_color_black_40)
        )
        couponTitle.setTextColor(
            ContextCompat.getColor(context, R.color.cms_color_black_40)
        )
        memberLevel.setTextColor(
            ContextCompat.getColor(context, R.color.cms_color_black_40)
        )
        memberLevel.setTextColor(
            ContextCompat.getColor(context, R.color.cms_color_black_40)
        )
        val starDrawable = resources.getDrawable(R.drawable.ic_star_shape_black_40, null)
        memberLevel.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
    }

    override fun setupExchangeButton(point: Double) {
        exchangeButton.visibility = View.VISIBLE
        exchangeButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg)
        exchangeButton.text = context.getString(R.string.all_coupon_redeemed)
    }
}

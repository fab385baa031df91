/*
 * Coupon row for the point-exchange list: a black star beside the member level, and an exchange
 * button that shows the point cost on the invalid-style background.
 */
package app.coupon.ui.item

import android.content.Context
import android.view.View
import app.coupon.R

class PointExchangeCouponItemView(context: Context) : BaseCouponItemView(context, null, 0) {

    override fun applyStyle() {
        val starDrawable = resources.getDrawable(R.drawable.ic_star_shape_black, null)
        memberLevel.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
    }

    override fun setupExchangeButton(point: Double) {
        exchangeButton.visibility = View.VISIBLE
        exchangeButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg)
        // The fraction is dropped, not rounded: 12.9 points shows as 12.
        exchangeButton.text = context.getString(
            R.string.coupon_point_exchange_list_point_exchange, point.toInt().toString())
    }
}

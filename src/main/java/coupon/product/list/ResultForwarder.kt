/*
 * Adapts the card's click listener to the row: each tap calls the holder's onCardClick with the
 * result code fixed when the forwarder was built.
 */
package coupon.product.list

import app.coupon.model.Coupon
import app.coupon.ui.item.CouponItemView
import coupon.product.list.holder.CouponViewHolder

/**
 * Hands a tap on a coupon card to its row, with the card's result code.
 */
internal class ResultForwarder(private val result: Int, private val holder: CouponViewHolder) :
    CouponItemView.OnClickCouponListener {
    override fun onClickCoupon(coupon: Coupon) {
        holder.onCardClick(result, coupon)
    }
}

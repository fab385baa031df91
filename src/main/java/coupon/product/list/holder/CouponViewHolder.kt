/*
 * Holds a coupon row's card container and use button. Card taps arrive through onCardClick with a
 * result code and go on to the adapter's listener as an exchange request.
 */
package coupon.product.list.holder

import android.view.View
import android.view.ViewGroup
import app.coupon.R
import app.coupon.model.Coupon
import coupon.product.list.CouponProductAdapter

/**
 * The coupon card row: the adapter puts the card for the coupon's status in [couponContainer];
 * [useButton] offers using the coupon in a store. [source] is where the page was opened from.
 */
internal class CouponViewHolder(
    itemView: View,
    listener: CouponProductAdapter.ItemActionListener?,
    val source: String
) : ProductListViewHolder(itemView, listener) {

    val couponContainer: ViewGroup = itemView.findViewById(R.id.coupon_product_coupon_container)
    val useButton: View = itemView.findViewById(R.id.coupon_product_use_button)

    /** A tap on the card, with the code of what the card allows: any code but none opens the coupon. */
    fun onCardClick(result: Int, coupon: Coupon) {
        // Only RESULT_CLICK_NONE stops here. Any other code, such as RESULT_CLICK_VIEW_ONLY (3),
        // reaches exchangeCoupon, and with no listener nothing happens.
        if (result != RESULT_CLICK_NONE) {
            listener?.exchangeCoupon(coupon)
        }
    }

    /**
     * In this class these codes are compared only against RESULT_CLICK_NONE.
     */
    companion object {
        const val RESULT_CLICK_NONE = 0
        const val RESULT_CLICK_USE = 1
        const val RESULT_CLICK_USE_TO_CART = 2
        const val RESULT_CLICK_VIEW_ONLY = 3
    }
}

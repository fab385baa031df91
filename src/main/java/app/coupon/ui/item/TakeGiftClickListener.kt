/*
 * Click handler that opens the coupon detail page for the item's current coupon, tagged as coming
 * from the direct gift coupon list.
 */
package app.coupon.ui.item

import android.view.View
import app.coupon.nav.args.AppRoutes

class TakeGiftClickListener(val couponItem: TakeCouponItemView) : View.OnClickListener {

    override fun onClick(v: View) {
        val giftDetail = AppRoutes.routeCouponDetail(
            couponItem.coupon.couponId,
            couponItem.coupon.slaveId,
            "arg_from_direct_gift_coupon_list"
        )
        giftDetail.navigate(couponItem.context, null)
    }
}

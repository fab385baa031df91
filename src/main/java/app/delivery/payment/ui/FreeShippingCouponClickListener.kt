/*
 * On any click, builds a coupon main-activity route from two fixed strings and navigates to it
 * using the owner builder's context.
 */
package app.delivery.payment.ui

import android.view.View
import app.coupon.nav.args.AppRoutes

class FreeShippingCouponClickListener(private val owner: DeliveryPaymentRowBuilder) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppRoutes.routeCouponMainActivity(
            "list",
            "freeshippingecoupon"
        ).navigate(owner.context, null)
    }
}

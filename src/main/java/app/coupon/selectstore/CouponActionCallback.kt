/*
 * Supplies the coupon operation dialog's actions for a store-selection fragment. Each action
 * routes to the gift coupon list, to the held coupon's detail or to the shopping cart, and then
 * finishes the fragment's activity; getMessage returns the message passed in.
 */
package app.coupon.selectstore

import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import com.torlanix.nineyirouter.RouteMeta
import app.coupon.model.Coupon
import app.coupon.nav.args.AppRoutes
import app.coupon.ui.dialog.CouponOperationDialog
import app.navigation.route.NavigationRoutes
import app.router.DefaultRouteEventListener

class CouponActionCallback(
    private val fragment: CouponSelectStoreWebViewFragment,
    private val message: String?,
    private val coupon: Coupon
) : CouponOperationDialog.ActionCallback {
    override fun goToMyGiftCoupons() {
        // Finishing waits for onNavigate, so the activity stays open if routing never navigates.
        AppRoutes.routeCouponMainActivity("myecoupon", "giftecoupon").dispatch(fragment.context, object : DefaultRouteEventListener() {
            override fun onNavigate(routeMeta: RouteMeta) {
                fragment.activity?.finish()
            }
        })
    }

    override fun goToCouponDetail() {
        AppRoutes.routeCouponDetail(
            coupon.couponId,
            coupon.slaveId,
            "arg_from_my_gift_coupon"
        ).dispatch(fragment.context, object : DefaultRouteEventListener() {
            override fun onNavigate(routeMeta: RouteMeta) {
                fragment.activity?.finish()
            }
        })
    }

    override fun goToShoppingCart() {
        NavigationRoutes.openShoppingCart(fragment.context)
        // Here finishing follows the cart call directly, with no route listener.
        fragment.activity?.finish()
    }

    override fun getMessage(): String? {
        return message
    }
}

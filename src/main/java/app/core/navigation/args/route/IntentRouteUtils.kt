package app.core.navigation.args.route

import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta

/**
 * Routes the coupon lists open.
 */
object IntentRouteUtils {
    /** The detail page of a shop coupon, marked as already used or not. */
    @JvmStatic
    fun routeShopCouponDetail(couponId: Int, isAlreadyUsed: Boolean): RouteMeta =
        AppRoutes.routeShopCouponDetail(couponId.toLong(), isAlreadyUsed)
}

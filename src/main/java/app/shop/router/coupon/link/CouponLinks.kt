package app.shop.router.coupon.link

import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta

/** The route to the products that coupon [couponId] applies to, opened from [from]. */
fun navigateCouponProduct(couponId: Long, slaveId: Long, from: String): RouteMeta =
    AppRoutes.routeCouponProduct(couponId, slaveId, from)

/** The route to the detail page of the shop's coupon [couponId]. */
fun navigateShopCouponDetail(couponId: Long, isAlreadyUsed: Boolean): RouteMeta =
    AppRoutes.routeShopCouponDetail(couponId, isAlreadyUsed)

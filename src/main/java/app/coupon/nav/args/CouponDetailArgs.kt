/*
 * Invoking it on a route sets a CouponOfflineUseArgsBundler over this instance; from and
 * couponType may be null.
 */
package app.coupon.nav.args

import app.router.RouteInfo

/**
 * The coupon to use at a shop counter, where it is used from and its kind; applied to a route, it
 * installs the bundler that writes them.
 */
class CouponDetailArgs(
    val couponId: Long,
    val slaveId: Long,
    val from: String?,
    val couponType: String?
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(CouponOfflineUseArgsBundler(this))
    }
}

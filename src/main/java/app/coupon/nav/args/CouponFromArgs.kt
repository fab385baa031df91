/*
 * Invoking it on a route sets a CouponDetailArgsBundler over this instance as the route's argument
 * provider.
 */
package app.coupon.nav.args

import app.router.RouteInfo

/**
 * The coupon (id and slave id) a route opens and the screen it is opened from; applied to a
 * route, it installs the bundler that writes them.
 */
class CouponFromArgs(val couponId: Long, val slaveId: Long, val from: String) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(CouponDetailArgsBundler(this))
    }
}

/*
 * Invoking it on a route attaches a CouponTakeDirectArgsBundler over this instance, carrying the
 * coupon id and take-direct flag.
 */
package app.coupon.nav.args

import app.router.RouteInfo

/**
 * The shop coupon to open and whether to take it right away; applied to a route, it installs the
 * bundler that writes them.
 */
class CouponTakeDirectArgs(val couponId: Long, val isTakeDirect: Boolean) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(CouponTakeDirectArgsBundler(this))
    }
}

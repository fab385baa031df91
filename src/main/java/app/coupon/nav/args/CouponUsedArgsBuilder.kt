/*
 * Holds a coupon id, a used flag and a coupon type; invoking it registers a CouponUsedArgsBundler
 * over itself on the route.
 */
package app.coupon.nav.args

import app.router.RouteInfo

class CouponUsedArgsBuilder(
    val couponId: Long,
    val isAlreadyUsed: Boolean,
    val couponType: String,
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(CouponUsedArgsBundler(this))
    }
}

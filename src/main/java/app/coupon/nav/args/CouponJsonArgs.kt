/*
 * Invoking it on a route attaches a CouponJsonArgsBundler over this instance.
 */
package app.coupon.nav.args

import app.config.AppConfigFlags
import app.router.RouteInfo

/**
 * The coupon (as JSON) to pick a store for, and the shop site's store picker page of that coupon
 * (from its URL-encoded id); applied to a route, it installs the bundler that writes them.
 */
class CouponJsonArgs(val couponJsonStr: String, encodedCouponId: String?) : (RouteInfo) -> Unit {
    /**
     * Fixed at construction. A null encodedCouponId leaves extraUrl null; otherwise the id is
     * inserted into the query exactly as given.
     */
    val extraUrl: String? = encodedCouponId?.let { AppConfigFlags.webUrl("/V2/ECoupon/SelectStore?couponId=$it") }

    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(CouponJsonArgsBundler(this))
    }
}

package app.coupon.o2ocoupon

import app.router.RouteInfo

/**
 * Registers [ShowDetailFragmentAction] as the route's success listener.
 */
object ShowDetailFragmentBlock : Function1<RouteInfo, Unit> {
    /**
     * Navigation only applies the detail fragment settings once the route succeeds.
     */
    override fun invoke(route: RouteInfo) {
        route.setSuccessListener(ShowDetailFragmentAction)
    }
}

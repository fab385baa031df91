/*
 * Invoking it on a route attaches a MainTabArgsBundler over this instance; either tab name may be
 * null.
 */
package app.coupon.nav.args

import app.router.RouteInfo

/**
 * The main tab and sub tab a coupon area route opens on; applied to a route, it installs the
 * bundler that writes them.
 */
class MainTabArgs(val mainTab: String?, val subTab: String?) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(MainTabArgsBundler(this))
    }
}

/*
 * Sets an args provider on a RouteInfo that stores meta under "instantDestination", the key
 * MainActivityArgs.fromBundle reads back, so the two names must change together.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putBundleValue
import com.torlanix.nineyirouter.RouteMeta

internal class MainActivityRouteBuilder(
    val meta: RouteMeta?
) : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setRouteArgsProvider {
            Bundle().apply {
                putBundleValue(RouteMeta::class.java, this, meta, "instantDestination")
            }
        }
    }
}

/*
 * Route action that, when applied to a route, installs a provider that packs extras and
 * isFromAuthPage into a Bundle.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putValue

internal class AuthPageActionBuilder(
    private val extras: Bundle?,
    private val isFromAuthPage: Boolean
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        // Each time the provider lambda runs it builds a new Bundle, so no two calls share one.
        route.setRouteArgsProvider {
            val bundle = Bundle()
            Bundle::class.java.putValue(bundle, extras, "extras")
            Boolean::class.java.putValue(bundle, isFromAuthPage, "isFromAuthPage")
            bundle
        }
    }
}

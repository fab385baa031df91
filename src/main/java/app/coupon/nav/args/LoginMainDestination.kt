/*
 * Navigation target for the main login screen. Invoking it with a RouteInfo registers a
 * LoginMainArgsBundler over this object as that route's argument provider.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import com.torlanix.nineyirouter.RouteMeta

class LoginMainDestination(
    val afterfDestination: RouteMeta?,
    val realFragmentName: String?,
    val realScheme: String?,
    val realArguments: Bundle?,
    val authToken: String?,
    val redirectUrl: String?
): Function1<RouteInfo, Unit> {
    override fun invoke(it: RouteInfo) {
        it.setRouteArgsProvider(LoginMainArgsBundler(this))
    }
}

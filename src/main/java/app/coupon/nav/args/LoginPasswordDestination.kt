/*
 * Invoked with a RouteInfo, it sets a LoginPasswordArgsBundler wrapping itself as that route's
 * argument provider.
 */
package app.coupon.nav.args

import app.router.RouteInfo

class LoginPasswordDestination(
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String
): Function1<RouteInfo, Unit> {
    override fun invoke(it: RouteInfo) {
        it.setRouteArgsProvider(LoginPasswordArgsBundler(this))
    }
}

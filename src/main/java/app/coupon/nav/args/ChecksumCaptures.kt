/*
 * A function object over RouteInfo. Invoking it attaches a LoginChecksumArgsBundler built from
 * this instance, so the route's arguments come from these eight values.
 */
package app.coupon.nav.args

import app.router.RouteInfo

/**
 * The values the login checksum (verification code) screen opens with; applied to a route, it
 * installs the bundler that writes them.
 */
class ChecksumCaptures(
    val countryCode: String?,
    val countryProfileId: Int,
    val phoneNumber: String?,
    val verifyType: String,
    val fromResetFlow: Boolean,
    val isOpenFlow: Boolean,
    val token: String?,
    val isSmsOutOfLimit: Boolean
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(LoginChecksumArgsBundler(this))
    }
}

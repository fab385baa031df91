/*
 * Sets an args provider on a RouteInfo that writes redirectUrl and authToken as Strings under keys
 * of the same names. Both are non-null here, whereas routeLoginMain takes them as nullable.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putBundleValue

internal class RedirectRouteBuilder(
    val redirectUrl: String,
    val authToken: String,
) : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setRouteArgsProvider {
            Bundle().apply {
                putBundleValue(String::class.java, this, redirectUrl, "redirectUrl")
                putBundleValue(String::class.java, this, authToken, "authToken")
            }
        }
    }
}

/*
 * Function object that, when invoked on a RouteInfo, sets an args provider that builds a Bundle
 * holding token under the key "token".
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putBundleValue

internal class AuthTokenRouteBuilder(
    val token: String?
) : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setRouteArgsProvider {
            Bundle().apply {
                putBundleValue(String::class.java, this, token, "token")
            }
        }
    }
}

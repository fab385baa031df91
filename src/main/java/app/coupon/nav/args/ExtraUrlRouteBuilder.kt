/*
 * Invoked on a RouteInfo, it sets an args provider that writes extraUrl under "extraUrl", the key
 * LoginThirdPartyReadyWebFragmentArgs.fromBundle requires.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putBundleValue

internal class ExtraUrlRouteBuilder(
    val extraUrl: String?
) : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setRouteArgsProvider {
            Bundle().apply {
                putBundleValue(String::class.java, this, extraUrl, "extraUrl")
            }
        }
    }
}

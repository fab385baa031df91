/*
 * Route action that installs a provider returning a new Bundle with verifyType under "verifyType",
 * the key FbLoginRegisterRegisterFragmentArgs.fromBundle expects.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putValue

internal class VerifyTypeActionBuilder(
    private val verifyType: String
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider {
            val bundle = Bundle()
            String::class.java.putValue(bundle, verifyType, "verifyType")
            bundle
        }
    }
}

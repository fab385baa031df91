/*
 * Holds intent settings (target URL, flags, request code, action and optional extras) and
 * registers an IntentArgsBundler over them on the route when invoked.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo

class IntentArgsBuilder(
    val dataUrl: String,
    val flags: Int,
    val requestCode: Int,
    val action: String,
    val extras: Bundle?,
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(IntentArgsBundler(this))
    }
}

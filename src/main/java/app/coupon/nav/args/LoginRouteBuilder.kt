/*
 * A (RouteInfo) -> Unit that sets an args provider on the route. The provider builds a Bundle
 * holding the five constructor values, each under a key equal to its property name. All five are
 * non-null here, unlike the nullable countryCode and phoneNumber that AppRoutes.routeLoginChecksum
 * takes.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putBundleValue

internal class LoginRouteBuilder(
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String,
    val fromResetFlow: Boolean,
    val isOpenFlow: Boolean
) : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setRouteArgsProvider {
            Bundle().apply {
                putBundleValue(String::class.java, this, countryCode, "countryCode")
                putBundleValue(Int::class.java, this, countryProfileId, "countryProfileId")
                putBundleValue(String::class.java, this, phoneNumber, "phoneNumber")
                putBundleValue(Boolean::class.java, this, fromResetFlow, "fromResetFlow")
                putBundleValue(Boolean::class.java, this, isOpenFlow, "isOpenFlow")
            }
        }
    }
}

/*
 * Route action that packs country code, country profile id, phone number and shop id into a new
 * Bundle, under the keys that ForceResetPasswordFragmentArgs.fromBundle reads.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.RouteInfo
import app.ui.theme.putValue

internal class ForceResetPasswordActionBuilder(
    private val countryCode: String,
    private val countryProfileId: Int,
    private val phoneNumber: String,
    private val shopId: Int
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider {
            // All four keys are written, which fromBundle needs because it throws on any absent
            // key.
            val bundle = Bundle()
            String::class.java.putValue(bundle, countryCode, "countryCode")
            Int::class.java.putValue(bundle, countryProfileId, "countryProfileId")
            String::class.java.putValue(bundle, phoneNumber, "phoneNumber")
            Int::class.java.putValue(bundle, shopId, "shopId")
            bundle
        }
    }
}

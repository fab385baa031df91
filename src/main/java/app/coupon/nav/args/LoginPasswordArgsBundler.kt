/*
 * Builds a new Bundle from a LoginPasswordDestination's three values, using the key names that
 * LoginPasswordFragmentArgs.fromBundle requires to be present and non-null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleValue

class LoginPasswordArgsBundler(val params: LoginPasswordDestination): Function0<Bundle> {
    override fun invoke(): Bundle {
        val __bundle = Bundle()
        __bundle.putBundleValue<String>("countryCode", params.countryCode)
        __bundle.putBundleValue<Int>("countryProfileId", params.countryProfileId)
        __bundle.putBundleValue<String>("phoneNumber", params.phoneNumber)
        return __bundle
    }
}

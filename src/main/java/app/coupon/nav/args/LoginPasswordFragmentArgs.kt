/*
 * Holds the three arguments of the login password screen and rebuilds them from a Bundle. All
 * three are non-null, so fromBundle throws IllegalArgumentException both when a key is absent and
 * when it maps to null. It checks countryCode, then countryProfileId, then phoneNumber.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

data class LoginPasswordFragmentArgs(
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
            bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.classLoader)
            val __countryCode : String
            if (bundle.containsKey("countryCode")) {
                // For example, a bundle with countryCode mapped to null fails here with the
                // should-not-be-null message, while LoginChecksumFragmentArgs would accept the
                // same entry.
                __countryCode = bundle.getBundleValue<String>("countryCode")
                    ?: throw IllegalArgumentException("required argument countryCode should not be null ")
            } else {
                throw IllegalArgumentException("required argument countryCode is missing ")
            }
            val __countryProfileId : Int
            if (bundle.containsKey("countryProfileId")) {
                __countryProfileId = bundle.getBundleValue<Int>("countryProfileId")
                    ?: throw IllegalArgumentException("required argument countryProfileId should not be null ")
            } else {
                throw IllegalArgumentException("required argument countryProfileId is missing ")
            }
            val __phoneNumber : String
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getBundleValue<String>("phoneNumber")
                    ?: throw IllegalArgumentException("required argument phoneNumber should not be null ")
            } else {
                throw IllegalArgumentException("required argument phoneNumber is missing ")
            }
            return LoginPasswordFragmentArgs(__countryCode, __countryProfileId, __phoneNumber)
        }
    }
}

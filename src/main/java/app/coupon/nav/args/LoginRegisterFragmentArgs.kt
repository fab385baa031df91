/*
 * Holds the five arguments of the login register screen (the phone details plus the fromResetFlow
 * and isOpenFlow flags) and rebuilds them from a Bundle. fromBundle reads keys in constructor
 * order and throws IllegalArgumentException at the first key that is missing or mapped to null,
 * since none of the fields is nullable. The key names match those of the same fields in
 * LoginChecksumFragmentArgs.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

data class LoginRegisterFragmentArgs(
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String,
    val fromResetFlow: Boolean,
    val isOpenFlow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginRegisterFragmentArgs {
            // Set before the first read, so any values the bundle still has to unmarshal use this
            // class's loader.
            bundle.setClassLoader(LoginRegisterFragmentArgs::class.java.classLoader)
            val __countryCode : String
            if (bundle.containsKey("countryCode")) {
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
            // For example, a bundle holding the three phone keys and fromResetFlow but no
            // isOpenFlow passes these checks and then fails at isOpenFlow with the is-missing
            // message.
            val __fromResetFlow : Boolean
            if (bundle.containsKey("fromResetFlow")) {
                __fromResetFlow = bundle.getBundleValue<Boolean>("fromResetFlow")
                    ?: throw IllegalArgumentException("required argument fromResetFlow should not be null ")
            } else {
                throw IllegalArgumentException("required argument fromResetFlow is missing ")
            }
            val __isOpenFlow : Boolean
            if (bundle.containsKey("isOpenFlow")) {
                __isOpenFlow = bundle.getBundleValue<Boolean>("isOpenFlow")
                    ?: throw IllegalArgumentException("required argument isOpenFlow should not be null ")
            } else {
                throw IllegalArgumentException("required argument isOpenFlow is missing ")
            }
            // Position matters here: fromResetFlow and isOpenFlow are both Boolean, so swapping
            // them would still compile.
            return LoginRegisterFragmentArgs(__countryCode, __countryProfileId, __phoneNumber,
                    __fromResetFlow, __isOpenFlow)
        }
    }
}

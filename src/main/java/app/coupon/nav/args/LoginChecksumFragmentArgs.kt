/*
 * Holds the eight arguments of the login checksum screen and reads them back out of a navigation
 * Bundle. fromBundle reads the keys in constructor order and stops at the first problem with an
 * IllegalArgumentException naming that key. Every field's key must exist, but a null value is
 * accepted only for countryCode, phoneNumber and token. The Int and Boolean fields and verifyType
 * reject null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

data class LoginChecksumFragmentArgs(
    val countryCode: String?,
    val countryProfileId: Int,
    val phoneNumber: String?,
    val verifyType: String,
    val fromResetFlow: Boolean,
    val isSmsOutOfLimit: Boolean,
    val token: String?,
    val isOpenFlow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginChecksumFragmentArgs {
            // Sets the class loader the bundle uses when it instantiates objects, so any values it
            // still has to unmarshal are read through this app's classes.
            bundle.setClassLoader(LoginChecksumFragmentArgs::class.java.classLoader)
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                // A key that is present with a null value gives a null countryCode here; only a
                // missing key throws.
                __countryCode = bundle.getBundleValue<String>("countryCode")
            } else {
                throw IllegalArgumentException("required argument countryCode is missing ")
            }
            val __countryProfileId : Int
            if (bundle.containsKey("countryProfileId")) {
                // countryProfileId is an Int, so both a missing key and a null value throw; for
                // example, a bundle mapping it to null fails with the should-not-be-null message.
                __countryProfileId = bundle.getBundleValue<Int>("countryProfileId")
                    ?: throw IllegalArgumentException("required argument countryProfileId should not be null ")
            } else {
                throw IllegalArgumentException("required argument countryProfileId is missing ")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getBundleValue<String>("phoneNumber")
            } else {
                throw IllegalArgumentException("required argument phoneNumber is missing ")
            }
            val __verifyType : String
            if (bundle.containsKey("verifyType")) {
                __verifyType = bundle.getBundleValue<String>("verifyType")
                    ?: throw IllegalArgumentException("required argument verifyType should not be null ")
            } else {
                throw IllegalArgumentException("required argument verifyType is missing ")
            }
            val __fromResetFlow : Boolean
            if (bundle.containsKey("fromResetFlow")) {
                __fromResetFlow = bundle.getBundleValue<Boolean>("fromResetFlow")
                    ?: throw IllegalArgumentException("required argument fromResetFlow should not be null ")
            } else {
                throw IllegalArgumentException("required argument fromResetFlow is missing ")
            }
            val __isSmsOutOfLimit : Boolean
            if (bundle.containsKey("isSmsOutOfLimit")) {
                __isSmsOutOfLimit = bundle.getBundleValue<Boolean>("isSmsOutOfLimit")
                    ?: throw IllegalArgumentException("required argument isSmsOutOfLimit should not be null ")
            } else {
                throw IllegalArgumentException("required argument isSmsOutOfLimit is missing ")
            }
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getBundleValue<String>("token")
            } else {
                throw IllegalArgumentException("required argument token is missing ")
            }
            val __isOpenFlow : Boolean
            if (bundle.containsKey("isOpenFlow")) {
                __isOpenFlow = bundle.getBundleValue<Boolean>("isOpenFlow")
                    ?: throw IllegalArgumentException("required argument isOpenFlow should not be null ")
            } else {
                throw IllegalArgumentException("required argument isOpenFlow is missing ")
            }
            // Arguments are passed by position in constructor order, so reordering the
            // constructor's String? parameters would silently swap values such as countryCode and
            // phoneNumber.
            return LoginChecksumFragmentArgs(__countryCode, __countryProfileId, __phoneNumber,
                    __verifyType, __fromResetFlow, __isSmsOutOfLimit, __token, __isOpenFlow)
        }
    }
}

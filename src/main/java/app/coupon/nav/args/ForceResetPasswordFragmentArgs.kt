/*
 * Holds the four arguments for a forced password reset and rebuilds them from a Bundle filled by
 * ForceResetPasswordActionBuilder. fromBundle reads countryCode, countryProfileId, phoneNumber and
 * shopId in that order. It throws IllegalArgumentException at the first key that is absent or
 * holds null, so every field of a returned instance is non-null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class ForceResetPasswordFragmentArgs(
    val countryCode: String,
    val countryProfileId: Int,
    val phoneNumber: String,
    val shopId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceResetPasswordFragmentArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(ForceResetPasswordFragmentArgs::class.java.classLoader)

            val tmp_countryCode: String
            if (bundle.containsKey("countryCode")) {
                tmp_countryCode = bundle.readValue(String::class.java, "countryCode") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument countryCode should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument countryCode is missing ")
            }
            

            val tmp_countryProfileId: Int
            if (bundle.containsKey("countryProfileId")) {
                // The Int is read as a nullable box, so a stored null reaches the elvis throw
                // instead of being unboxed; a profile id of 0 is accepted.
                tmp_countryProfileId = bundle.readValue(Int::class.java, "countryProfileId") as kotlin.Int?
                    ?: throw kotlin.IllegalArgumentException("required argument countryProfileId should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument countryProfileId is missing ")
            }
            

            val tmp_phoneNumber: String
            if (bundle.containsKey("phoneNumber")) {
                tmp_phoneNumber = bundle.readValue(String::class.java, "phoneNumber") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument phoneNumber should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument phoneNumber is missing ")
            }
            

            val tmp_shopId: Int
            if (bundle.containsKey("shopId")) {
                // Because the checks run in order, a bundle missing both phoneNumber and shopId
                // reports only phoneNumber.
                tmp_shopId = bundle.readValue(Int::class.java, "shopId") as kotlin.Int?
                    ?: throw kotlin.IllegalArgumentException("required argument shopId should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument shopId is missing ")
            }

            // Arguments are positional and must follow the constructor order: countryCode,
            // countryProfileId, phoneNumber, shopId. Swapping the two Ints would still compile.
            return ForceResetPasswordFragmentArgs(tmp_countryCode, tmp_countryProfileId, tmp_phoneNumber, tmp_shopId)

        }

    }


}

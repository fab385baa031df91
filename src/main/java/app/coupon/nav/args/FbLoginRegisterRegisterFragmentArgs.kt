/*
 * Holds the verifyType string argument and rebuilds it from a Bundle, reading the same
 * "verifyType" key that VerifyTypeActionBuilder writes.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class FbLoginRegisterRegisterFragmentArgs(
    val verifyType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FbLoginRegisterRegisterFragmentArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(FbLoginRegisterRegisterFragmentArgs::class.java.classLoader)

            val tmp_verifyType: String
            if (bundle.containsKey("verifyType")) {
                // A key that is present but holds null is rejected just like an absent key, so
                // verifyType in the result is never null.
                tmp_verifyType = bundle.readValue(String::class.java, "verifyType") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument verifyType should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument verifyType is missing ")
            }

            return FbLoginRegisterRegisterFragmentArgs(tmp_verifyType)

        }

    }


}

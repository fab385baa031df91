/*
 * Wraps a single required string, fdl, and rebuilds it from a Bundle.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class FDLDestinationArgs(
    val fdl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FDLDestinationArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(FDLDestinationArgs::class.java.classLoader)

            val tmp_fdl: String
            if (bundle.containsKey("fdl")) {
                // A missing "fdl" key and a key that holds null both throw
                // IllegalArgumentException, with different messages, so the returned args always
                // hold a non-null string.
                tmp_fdl = bundle.readValue(String::class.java, "fdl") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument fdl should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument fdl is missing ")
            }

            return FDLDestinationArgs(tmp_fdl)

        }

    }


}

/*
 * Rebuilds the two string arguments of the auth-token login screen from a Bundle, and fails fast
 * when either one is absent or null. The keys are checked in turn, so the first bad argument
 * decides the error message.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class AuthTokenLoginFragmentArgs(
    val redirectUrl: String,
    val authToken: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthTokenLoginFragmentArgs {
            // Set before any read so that values unparcelled from the bundle resolve against this
            // class's loader.
            bundle.classLoader = AuthTokenLoginFragmentArgs::class.java.classLoader
            val redirectUrl : String? = if (bundle.containsKey("redirectUrl")) {
                bundle.getBundleArg(String::class.java, "redirectUrl")
            } else {
                throw IllegalArgumentException("required argument redirectUrl is missing ")
            }
            // A key that is present but whose value comes back null passes the containsKey test
            // and is rejected here with its own message.
            if (redirectUrl == null) {
                throw IllegalArgumentException("required argument redirectUrl should not be null ")
            }

            val authToken : String? = if (bundle.containsKey("authToken")) {
                bundle.getBundleArg(String::class.java, "authToken")
            } else {
                throw IllegalArgumentException("required argument authToken is missing ")
            }
            if (authToken == null) {
                throw IllegalArgumentException("required argument authToken should not be null ")
            }

            return AuthTokenLoginFragmentArgs(
                redirectUrl = redirectUrl,
                authToken = authToken,
            )
        }
    }
}

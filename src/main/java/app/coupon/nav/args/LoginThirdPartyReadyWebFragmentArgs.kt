/*
 * Rebuilds the third-party login web fragment's arguments from a Bundle written under "extraUrl",
 * the key ExtraUrlRouteBuilder uses.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

/**
 * Navigation arguments of the third-party login web fragment.
 */
data class LoginThirdPartyReadyWebFragmentArgs(val extraUrl: String? = null) : NavArgs {

    companion object {
        private const val KEY: String = "extraUrl"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginThirdPartyReadyWebFragmentArgs = with(bundle) {
            // Setting this class's loader on the bundle lets any custom class values in it be
            // unmarshalled.
            setClassLoader(LoginThirdPartyReadyWebFragmentArgs::class.java.classLoader)
            // Only presence is checked, so a bundle holding "extraUrl" with a null value passes.
            if (!containsKey(KEY)) {
                throw IllegalArgumentException("required argument extraUrl is missing ")
            }
            LoginThirdPartyReadyWebFragmentArgs(
                extraUrl = getBundleValue(this, String::class.java, KEY)
            )
        }
    }
}

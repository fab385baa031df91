/*
 * Holds the single token argument of the third-party phone verify screen. fromBundle throws
 * IllegalArgumentException only when the token key is absent; otherwise it keeps whatever value is
 * read, null included.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

data class LoginThirdPartyPhoneVerifyFragmentArgs(
    val token: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginThirdPartyPhoneVerifyFragmentArgs {
            bundle.setClassLoader(LoginThirdPartyPhoneVerifyFragmentArgs::class.java.classLoader)
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getBundleValue<String>("token")
            } else {
                throw IllegalArgumentException("required argument token is missing ")
            }
            return LoginThirdPartyPhoneVerifyFragmentArgs(__token)
        }
    }
}

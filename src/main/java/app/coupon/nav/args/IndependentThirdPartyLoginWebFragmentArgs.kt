/*
 * Carries the two arguments of the independent third-party login web screen and rebuilds them from
 * a navigation Bundle. fromBundle checks each key in turn and throws IllegalArgumentException when
 * a key is absent, so the constructor defaults do not apply on that path. extras may come back
 * null, but isFromAuthPage must hold a non-null value.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

data class IndependentThirdPartyLoginWebFragmentArgs(
    val extras: Bundle? = null,
    val isFromAuthPage: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IndependentThirdPartyLoginWebFragmentArgs {
            bundle.setClassLoader(IndependentThirdPartyLoginWebFragmentArgs::class.java.classLoader)
            val __extras : Bundle?
            if (bundle.containsKey("extras")) {
                __extras = bundle.getBundleValue<Bundle>("extras")
            } else {
                throw IllegalArgumentException("required argument extras is missing ")
            }
            val __isFromAuthPage : Boolean
            if (bundle.containsKey("isFromAuthPage")) {
                __isFromAuthPage = bundle.getBundleValue<Boolean>("isFromAuthPage")
                    ?: throw IllegalArgumentException("required argument isFromAuthPage should not be null ")
            } else {
                throw IllegalArgumentException("required argument isFromAuthPage is missing ")
            }
            return IndependentThirdPartyLoginWebFragmentArgs(__extras, __isFromAuthPage)
        }
    }
}

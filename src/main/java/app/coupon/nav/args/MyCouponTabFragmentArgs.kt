/*
 * Reads the my-coupon tab's subTab from a Bundle under "subTab", the key
 * AppRoutes.routeMyCouponTab writes.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue

/**
 * Navigation arguments of the my-coupon tab fragment.
 */
data class MyCouponTabFragmentArgs(val subTab: String?) : NavArgs {

    companion object {
        private const val KEY: String = "subTab"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCouponTabFragmentArgs = with(bundle) {
            setClassLoader(MyCouponTabFragmentArgs::class.java.classLoader)
            // subTab may be null and has no default, yet the key itself is required, so only a
            // missing key throws.
            if (!containsKey(KEY)) {
                throw IllegalArgumentException("required argument subTab is missing ")
            }
            MyCouponTabFragmentArgs(
                subTab = getBundleValue(this, String::class.java, KEY)
            )
        }
    }
}

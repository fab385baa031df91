/*
 * Rebuilds the list tab's single optional subTab argument from a Bundle.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class CouponListTabFragmentArgs(
    val subTab: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponListTabFragmentArgs {
            bundle.classLoader = CouponListTabFragmentArgs::class.java.classLoader
            // The constructor defaults subTab to null, yet fromBundle still requires the key to be
            // present; only a null value stored under that key is accepted.
            val subTab : String? = if (bundle.containsKey("subTab")) {
                bundle.getBundleArg(String::class.java, "subTab")
            } else {
                throw IllegalArgumentException("required argument subTab is missing ")
            }

            return CouponListTabFragmentArgs(
                subTab = subTab,
            )
        }
    }
}

/*
 * Rebuilds the main coupon screen's mainTab and subTab selections from a Bundle, using the keys
 * MainTabArgsBundler writes. Both keys must be present, but either one may hold null, which
 * reaches the nullable fields unchanged.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class CouponMainActivityArgs(
    val mainTab: String?,
    val subTab: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponMainActivityArgs {
            bundle.classLoader = CouponMainActivityArgs::class.java.classLoader
            val mainTab : String? = if (bundle.containsKey("mainTab")) {
                bundle.getBundleArg(String::class.java, "mainTab")
            } else {
                throw IllegalArgumentException("required argument mainTab is missing ")
            }

            // A bundle that holds only mainTab fails here, even though subTab itself may be null.
            val subTab : String? = if (bundle.containsKey("subTab")) {
                bundle.getBundleArg(String::class.java, "subTab")
            } else {
                throw IllegalArgumentException("required argument subTab is missing ")
            }

            return CouponMainActivityArgs(
                mainTab = mainTab,
                subTab = subTab,
            )
        }
    }
}

/*
 * Rebuilds the arguments for a store-selection web view from a Bundle. couponJsonStr must be
 * present and non-null, while the extraUrl key must be present but its value may be null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class CouponSelectStoreWebViewFragmentArgs(
    val couponJsonStr: String,
    val extraUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponSelectStoreWebViewFragmentArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(CouponSelectStoreWebViewFragmentArgs::class.java.classLoader)

            val tmp_couponJsonStr: String
            if (bundle.containsKey("couponJsonStr")) {
                tmp_couponJsonStr = bundle.readValue(String::class.java, "couponJsonStr") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument couponJsonStr should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument couponJsonStr is missing ")
            }
            

            // Unlike couponJsonStr, a null value here is kept rather than rejected, and only an
            // absent key throws, so a bundle with no URL must still contain an "extraUrl" entry.
            val tmp_extraUrl: String?
            if (bundle.containsKey("extraUrl")) {
                tmp_extraUrl = bundle.readValue(String::class.java, "extraUrl") as kotlin.String?
            } else {
                throw kotlin.IllegalArgumentException("required argument extraUrl is missing ")
            }

            return CouponSelectStoreWebViewFragmentArgs(tmp_couponJsonStr, tmp_extraUrl)

        }

    }


}

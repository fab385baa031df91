/*
 * Rebuilds the shop coupon detail screen's couponId and isTakeDirect from a Bundle, using the keys
 * CouponTakeDirectArgsBundler writes. It throws IllegalArgumentException when either key is absent
 * or its value comes back null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class ShopCouponDetailActivityArgs(
    val couponId: Long,
    val isTakeDirect: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopCouponDetailActivityArgs {
            // Set before reading so that parcelled values resolve against this class's loader.
            bundle.classLoader = ShopCouponDetailActivityArgs::class.java.classLoader
            val couponId : Long? = if (bundle.containsKey("couponId")) {
                bundle.getBundleArg(Long::class.java, "couponId")
            } else {
                throw IllegalArgumentException("required argument couponId is missing ")
            }
            if (couponId == null) {
                throw IllegalArgumentException("required argument couponId should not be null ")
            }

            // The Boolean is read through Boolean::class.java into a nullable local, so a stored
            // null is caught by the check below instead of becoming false.
            val isTakeDirect : Boolean? = if (bundle.containsKey("isTakeDirect")) {
                bundle.getBundleArg(Boolean::class.java, "isTakeDirect")
            } else {
                throw IllegalArgumentException("required argument isTakeDirect is missing ")
            }
            if (isTakeDirect == null) {
                throw IllegalArgumentException("required argument isTakeDirect should not be null ")
            }

            return ShopCouponDetailActivityArgs(
                couponId = couponId,
                isTakeDirect = isTakeDirect,
            )
        }
    }
}

/*
 * Holds a coupon id, a used flag and an optional coupon type, rebuilt from a Bundle. couponId and
 * isAlreadyUsed must be present and non-null, and couponType must be present as a key but may hold
 * null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class ShopCouponUsingFragmentArgs(
    val couponId: Long,
    val isAlreadyUsed: Boolean,
    val couponType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopCouponUsingFragmentArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(ShopCouponUsingFragmentArgs::class.java.classLoader)

            val tmp_couponId: Long
            if (bundle.containsKey("couponId")) {
                tmp_couponId = bundle.readValue(Long::class.java, "couponId") as kotlin.Long?
                    ?: throw kotlin.IllegalArgumentException("required argument couponId should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument couponId is missing ")
            }
            

            val tmp_isAlreadyUsed: Boolean
            if (bundle.containsKey("isAlreadyUsed")) {
                // A false value passes; only a missing key or a stored null throws.
                tmp_isAlreadyUsed = bundle.readValue(Boolean::class.java, "isAlreadyUsed") as kotlin.Boolean?
                    ?: throw kotlin.IllegalArgumentException("required argument isAlreadyUsed should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument isAlreadyUsed is missing ")
            }

            // A key that holds null gives couponType = null, while an absent key throws; e.g. a
            // Bundle holding only couponId and isAlreadyUsed fails here.
            val tmp_couponType: String?
            if (bundle.containsKey("couponType")) {
                tmp_couponType = bundle.readValue(String::class.java, "couponType") as kotlin.String?
            } else {
                throw kotlin.IllegalArgumentException("required argument couponType is missing ")
            }

            // Reached only after all three keys have been found.
            return ShopCouponUsingFragmentArgs(tmp_couponId, tmp_isAlreadyUsed, tmp_couponType)

        }

    }


}

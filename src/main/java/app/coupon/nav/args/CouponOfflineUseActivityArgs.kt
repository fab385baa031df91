/*
 * Rebuilds the offline-use screen's arguments from a Bundle, under the keys
 * CouponOfflineUseArgsBundler writes: two Long identifiers and two nullable strings. Every key
 * must be present. The two Longs must also be non-null, while from and couponType may carry null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class CouponOfflineUseActivityArgs(
    val couponId: Long,
    val slaveId: Long,
    val from: String?,
    val couponType: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponOfflineUseActivityArgs {
            // Set before the reads so that any parcelled values resolve against this class's
            // loader.
            bundle.classLoader = CouponOfflineUseActivityArgs::class.java.classLoader
            val couponId : Long? = if (bundle.containsKey("couponId")) {
                bundle.getBundleArg(Long::class.java, "couponId")
            } else {
                throw IllegalArgumentException("required argument couponId is missing ")
            }
            if (couponId == null) {
                throw IllegalArgumentException("required argument couponId should not be null ")
            }

            val slaveId : Long? = if (bundle.containsKey("slaveId")) {
                bundle.getBundleArg(Long::class.java, "slaveId")
            } else {
                throw IllegalArgumentException("required argument slaveId is missing ")
            }
            if (slaveId == null) {
                throw IllegalArgumentException("required argument slaveId should not be null ")
            }

            // Unlike in CouponDetailActivityArgs, a null from is accepted here; only a missing key
            // throws.
            val from : String? = if (bundle.containsKey("from")) {
                bundle.getBundleArg(String::class.java, "from")
            } else {
                throw IllegalArgumentException("required argument from is missing ")
            }

            // As the last check, a missing couponType is reported only after both identifiers and
            // from have passed. A bundle lacking both couponId and couponType reports couponId.
            val couponType : String? = if (bundle.containsKey("couponType")) {
                bundle.getBundleArg(String::class.java, "couponType")
            } else {
                throw IllegalArgumentException("required argument couponType is missing ")
            }

            return CouponOfflineUseActivityArgs(
                couponId = couponId,
                slaveId = slaveId,
                from = from,
                couponType = couponType,
            )
        }
    }
}

/*
 * Rebuilds the coupon detail screen's arguments, two Long identifiers and a source string, from a
 * Bundle, and rejects the bundle if any of the three is absent or null. The keys match those
 * CouponDetailArgsBundler writes, so a bundle from that bundler can be read back here.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class CouponDetailActivityArgs(
    val couponId: Long,
    val slaveId: Long,
    val from: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailActivityArgs {
            // Set before reading so that any parcelled values resolve against this class's loader.
            bundle.classLoader = CouponDetailActivityArgs::class.java.classLoader
            // Checks run in the order couponId, slaveId, from. A bundle missing both slaveId and
            // from reports only slaveId, because the first throw ends the call.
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

            val from : String? = if (bundle.containsKey("from")) {
                bundle.getBundleArg(String::class.java, "from")
            } else {
                throw IllegalArgumentException("required argument from is missing ")
            }
            if (from == null) {
                throw IllegalArgumentException("required argument from should not be null ")
            }

            return CouponDetailActivityArgs(
                couponId = couponId,
                slaveId = slaveId,
                from = from,
            )
        }
    }
}

/*
 * Copies the couponId, slaveId, from and couponType of a CouponDetailArgs into a new Bundle under
 * the four keys CouponOfflineUseActivityArgs.fromBundle reads. The identifiers are written as Long
 * and the other two as String.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class CouponOfflineUseArgsBundler(private val args: CouponDetailArgs) : () -> Bundle {
    override fun invoke(): Bundle {
        val couponId = args.couponId
        val slaveId = args.slaveId
        val from = args.from
        val couponType = args.couponType
        val bundle = Bundle()
        Long::class.java.putBundleArg(bundle, couponId, "couponId")
        Long::class.java.putBundleArg(bundle, slaveId, "slaveId")
        String::class.java.putBundleArg(bundle, from, "from")
        String::class.java.putBundleArg(bundle, couponType, "couponType")
        return bundle
    }
}

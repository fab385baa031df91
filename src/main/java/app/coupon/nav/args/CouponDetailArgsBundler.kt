/*
 * Writes the couponId, slaveId and from of a CouponFromArgs into a new Bundle on every call, under
 * the same keys CouponDetailActivityArgs.fromBundle reads.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class CouponDetailArgsBundler(private val args: CouponFromArgs) : () -> Bundle {
    override fun invoke(): Bundle {
        val couponId = args.couponId
        val slaveId = args.slaveId
        val from = args.from
        val bundle = Bundle()
        Long::class.java.putBundleArg(bundle, couponId, "couponId")
        Long::class.java.putBundleArg(bundle, slaveId, "slaveId")
        String::class.java.putBundleArg(bundle, from, "from")
        return bundle
    }
}

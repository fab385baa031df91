/*
 * Writes the couponId of a CouponTakeDirectArgs as a Long and its isTakeDirect as a Boolean into a
 * new Bundle, under the keys ShopCouponDetailActivityArgs.fromBundle expects.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class CouponTakeDirectArgsBundler(private val args: CouponTakeDirectArgs) : () -> Bundle {
    override fun invoke(): Bundle {
        val couponId = args.couponId
        val isTakeDirect = args.isTakeDirect
        val bundle = Bundle()
        Long::class.java.putBundleArg(bundle, couponId, "couponId")
        Boolean::class.java.putBundleArg(bundle, isTakeDirect, "isTakeDirect")
        return bundle
    }
}

/*
 * Builds a new Bundle from a CouponUsedArgsBuilder on each call, storing couponId as Long,
 * isAlreadyUsed as Boolean and couponType as String, each keyed by its property name.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class CouponUsedArgsBundler(private val args: CouponUsedArgsBuilder) : () -> Bundle {
    override fun invoke(): Bundle {
        val couponId = args.couponId
        val isAlreadyUsed = args.isAlreadyUsed
        val couponType = args.couponType
        val bundle = Bundle()
        Long::class.java.putBundleArg(bundle, couponId, "couponId")
        Boolean::class.java.putBundleArg(bundle, isAlreadyUsed, "isAlreadyUsed")
        String::class.java.putBundleArg(bundle, couponType, "couponType")
        return bundle
    }
}

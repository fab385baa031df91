/*
 * Copies the couponJsonStr and extraUrl of a CouponJsonArgs into a new Bundle on each call, as two
 * string entries keyed by their property names.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class CouponJsonArgsBundler(private val args: CouponJsonArgs) : () -> Bundle {
    override fun invoke(): Bundle {
        val couponJsonStr = args.couponJsonStr
        val extraUrl = args.extraUrl
        val bundle = Bundle()
        String::class.java.putBundleArg(bundle, couponJsonStr, "couponJsonStr")
        String::class.java.putBundleArg(bundle, extraUrl, "extraUrl")
        return bundle
    }
}

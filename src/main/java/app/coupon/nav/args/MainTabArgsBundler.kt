/*
 * Writes the mainTab and subTab of a MainTabArgs as strings into a new Bundle, under the keys
 * CouponMainActivityArgs.fromBundle reads.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class MainTabArgsBundler(private val args: MainTabArgs) : () -> Bundle {
    override fun invoke(): Bundle {
        val mainTab = args.mainTab
        val subTab = args.subTab
        val bundle = Bundle()
        String::class.java.putBundleArg(bundle, mainTab, "mainTab")
        String::class.java.putBundleArg(bundle, subTab, "subTab")
        return bundle
    }
}

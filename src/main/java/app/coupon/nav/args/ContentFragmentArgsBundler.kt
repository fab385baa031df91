/*
 * Turns a ContentFragmentArgsBuilder into a Bundle under fixed string keys, three strings and
 * three booleans, each written through putBundleArg with its declared class.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class ContentFragmentArgsBundler(private val args: ContentFragmentArgsBuilder) : () -> Bundle {
    /**
     * Values are read from the builder on every call, so each invocation yields a new Bundle; the
     * nullable extraHtml and extraUrl go to putBundleArg without a null check.
     */
    override fun invoke(): Bundle {
        val targetName = args.targetName
        val extraHtml = args.extraHtml
        val extraUrl = args.extraUrl
        val isOpenFromCart = args.isOpenFromCart
        val isModifyTitle = args.isModifyTitle
        val shouldLoadHomeBtn = args.shouldLoadHomeBtn
        val bundle = Bundle()
        String::class.java.putBundleArg(bundle, targetName, "targetName")
        String::class.java.putBundleArg(bundle, extraHtml, "extraHtml")
        String::class.java.putBundleArg(bundle, extraUrl, "extraUrl")
        Boolean::class.java.putBundleArg(bundle, isOpenFromCart, "isOpenFromCart")
        Boolean::class.java.putBundleArg(bundle, isModifyTitle, "isModifyTitle")
        Boolean::class.java.putBundleArg(bundle, shouldLoadHomeBtn, "shouldLoadHomeBtn")
        return bundle
    }
}

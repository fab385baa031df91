/*
 * Packs the five values of an IntentArgsBuilder into a new Bundle keyed by property name: the URL
 * and action as strings, flags and requestCode as ints, and extras as a nested Bundle.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleArg

class IntentArgsBundler(private val args: IntentArgsBuilder) : () -> Bundle {
    override fun invoke(): Bundle {
        val dataUrl = args.dataUrl
        val flags = args.flags
        val requestCode = args.requestCode
        val action = args.action
        val extras = args.extras
        val bundle = Bundle()
        String::class.java.putBundleArg(bundle, dataUrl, "dataUrl")
        Int::class.java.putBundleArg(bundle, flags, "flags")
        Int::class.java.putBundleArg(bundle, requestCode, "requestCode")
        String::class.java.putBundleArg(bundle, action, "action")
        // extras may be null and is passed to putBundleArg without a check.
        Bundle::class.java.putBundleArg(bundle, extras, "extras")
        return bundle
    }
}

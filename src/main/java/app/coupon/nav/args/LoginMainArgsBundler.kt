/*
 * Turns a LoginMainDestination into a new Bundle. Each of its six properties, null or not, is
 * passed to putBundleValue under the key that LoginMainActivityArgs.Parser.parse requires to be
 * present.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleValue
import com.torlanix.nineyirouter.RouteMeta

class LoginMainArgsBundler(val destination: LoginMainDestination): Function0<Bundle> {
    override fun invoke(): Bundle {
        val __bundle = Bundle()
        __bundle.putBundleValue<RouteMeta?>("afterfDestination",
                destination.afterfDestination)
        __bundle.putBundleValue<String?>("realFragmentName",
                destination.realFragmentName)
        __bundle.putBundleValue<String?>("realScheme", destination.realScheme)
        __bundle.putBundleValue<Bundle?>("realArguments", destination.realArguments)
        __bundle.putBundleValue<String?>("authToken", destination.authToken)
        __bundle.putBundleValue<String?>("redirectUrl", destination.redirectUrl)
        return __bundle
    }
}

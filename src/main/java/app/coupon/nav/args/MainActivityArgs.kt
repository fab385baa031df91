/*
 * Reads the main activity's single argument, a RouteMeta, from the "instantDestination" key that
 * MainActivityRouteBuilder writes.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue
import com.torlanix.nineyirouter.RouteMeta

/**
 * Navigation arguments of the main activity.
 */
data class MainActivityArgs(val instantDestination: RouteMeta? = null) : NavArgs {
    companion object {
        private const val KEY: String = "instantDestination"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs = with(bundle) {
            setClassLoader(MainActivityArgs::class.java.classLoader)
            // The key is required even though instantDestination is nullable and defaults to null.
            // A bundle without the key throws IllegalArgumentException rather than falling back to
            // that default.
            if (!containsKey(KEY)) {
                throw IllegalArgumentException("required argument instantDestination is missing ")
            }
            MainActivityArgs(
                instantDestination = getBundleValue(this, RouteMeta::class.java, KEY)
            )
        }
    }
}

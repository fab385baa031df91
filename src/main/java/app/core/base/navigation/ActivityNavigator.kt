/*
 * Navigation contract for the login module: it opens the cart, opens a fragment by class with
 * optional arguments, or opens a given web fragment.
 */
package app.core.base.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Opens the app's screens for the login module after a login.
 */
interface ActivityNavigator {
    fun openShoppingCart(fa: FragmentActivity)

    fun openFragment(fa: FragmentActivity, fClass: Class<out Fragment>, bundle: Bundle?)

    fun openWebFragment(fa: FragmentActivity, fragment: Fragment, bundle: Bundle?)
}

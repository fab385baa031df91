/*
 * Lets the login module test whether a screen is a web page or the cart.
 */
package app.core.base.navigation

import androidx.fragment.app.Fragment

/**
 * Tells the login module what kind of screen a login was asked for.
 */
interface FragmentPredicate {
    fun isWebFragment(f: Fragment): Boolean

    fun isShoppingCart(target: Any): Boolean
}

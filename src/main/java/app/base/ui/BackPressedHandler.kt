/*
 * Lets a screen report whether it took a back press.
 */
package app.base.ui

/**
 * A screen that may take the back key itself: onBackPressed returns true when it did.
 */
interface BackPressedHandler {
    fun onBackPressed(): Boolean
}

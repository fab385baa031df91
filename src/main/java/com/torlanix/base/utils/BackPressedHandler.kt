/*
 * Returning false means the back key was left unhandled.
 */
package com.torlanix.base.utils

/**
 * A screen that may take the back key itself: handleBackPressed returns true when it did.
 */
interface BackPressedHandler {
    fun handleBackPressed(): Boolean
}

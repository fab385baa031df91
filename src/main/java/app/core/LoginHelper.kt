/*
 * Builds an explicit intent from a class name string, so the login activity is resolved by name at
 * run time.
 */
package app.core

import android.app.Activity
import android.content.Intent
import app.util4.hasUserSession

/**
 * Sends a visitor to the login screen.
 */
object LoginHelper {

    /**
     * Opens the login screen over the current page when there is no member session; with
     * finishCurrent the current page closes as well.
     */
    fun navigateToLogin(activity: Activity?, finishCurrent: Boolean) {
        // A null activity or an existing member session returns at once, so a member who is
        // already logged in is never sent to login.
        if (activity == null || hasUserSession()) return
        activity.startActivity(Intent().setClassName(activity, "com.torlanix.module.login.LoginMainActivity"))
        if (finishCurrent) {
            activity.finish()
        }
    }
}

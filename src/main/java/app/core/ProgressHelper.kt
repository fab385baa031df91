/*
 * Switches the loading indicator through ProgressBarManager.getInstance(): a null activity returns
 * without touching it, otherwise visible true calls show and false calls hide; instance is the one
 * shared helper.
 */
package app.core

import android.app.Activity
import app.login.manager.ProgressBarManager

/**
 * Shows or hides the loading indicator of the login activity that hosts a login page.
 */
class ProgressHelper private constructor() {

    fun setProgressVisible(activity: Activity?, visible: Boolean) {
        if (activity == null) {
            return
        }
        if (visible) {
            ProgressBarManager.getInstance().show()
        } else {
            ProgressBarManager.getInstance().hide()
        }
    }

    companion object {
        @JvmStatic
        val instance = ProgressHelper()
    }
}

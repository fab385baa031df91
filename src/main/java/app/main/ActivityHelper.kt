/*
 * Writes the given activity into AppContextHolder.currentActivity, and a null argument leaves the
 * previous one in place; the single instance is built when the companion loads.
 */
package app.main

import android.app.Activity
import app.AppContextHolder

/**
 * Keeps the app's current activity up to date when a screen shows itself.
 */
class ActivityHelper private constructor() {

    fun update(activity: Activity?) {
        if (activity != null) {
            AppContextHolder.currentActivity = activity
        }
    }

    companion object {
        @JvmStatic
        val instance = ActivityHelper()
    }
}

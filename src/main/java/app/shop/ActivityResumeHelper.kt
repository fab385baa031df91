/*
 * A singleton that stores each resumed activity in ApiClientManager.currentActivity; a null
 * activity leaves the stored one in place.
 */
package app.shop

import android.app.Activity
import app.ApiClientManager

/**
 * Keeps the app's current activity up to date when a screen comes back to the front.
 */
class ActivityResumeHelper private constructor() {

    fun onActivityResumed(activity: Activity?) {
        if (activity != null) {
            ApiClientManager.currentActivity = activity
        }
    }

    companion object {
        @JvmStatic
        val instance = ActivityResumeHelper()
    }
}

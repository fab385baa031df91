/*
 * Eagerly built singleton that passes each call, activity possibly null, straight to
 * ScreenTracker's shared instance, with no state of its own.
 */
package logging

import android.app.Activity
import analytics.ScreenTracker

/**
 * Leaves a trace of the screens the user opens in the app's crash log (as [ScreenTracker] does).
 */
class ScreenLogger private constructor() {

    fun log(activity: Activity?, message: String) {
        ScreenTracker.getInstance().trackScreen(activity, message)
    }

    companion object {
        private val logger = ScreenLogger()

        @JvmStatic
        fun getInstance(): ScreenLogger = logger
    }
}

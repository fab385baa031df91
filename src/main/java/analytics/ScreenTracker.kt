/*
 * Marks that a screen has been tracked, then logs its title and the activity's class name through
 * the one shared tracker that getInstance returns.
 */
package analytics

import android.app.Activity
import app.util2.AppLogger

/**
 * Leaves a trace of the screens the user opens in the app's crash log.
 */
class ScreenTracker private constructor() {

    /** Whether a screen has been tracked since the welcome page started the app. */
    @JvmField
    var hasTrackedScreen = false

    fun trackScreen(activity: Activity?, title: String) {
        hasTrackedScreen = true
        // A null activity logs a null class name.
        AppLogger.getInstance().logScreenName(title, activity?.javaClass?.simpleName)
    }

    companion object {
        private val tracker = ScreenTracker()

        @JvmStatic
        fun getInstance(): ScreenTracker = tracker
    }
}

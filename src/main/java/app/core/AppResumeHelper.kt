/*
 * Only onActivityResumed writes the two fields, and it sets both together, so they always describe
 * the same resume.
 */
package app.core

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that the user came back to last, and whether it was the main screen.
 */
object AppResumeHelper {
    var resumedActivity: WeakReference<Activity>? = null
        private set

    var resumedMainScreen: Boolean = false
        private set

    fun onActivityResumed(activity: Activity, isMainScreen: Boolean) {
        // The reference is weak, so this holder alone does not keep a finished activity from being
        // garbage collected.
        resumedActivity = WeakReference(activity)
        resumedMainScreen = isMainScreen
    }
}

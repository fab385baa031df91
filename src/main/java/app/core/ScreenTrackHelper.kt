/*
 * The activity's simple class name becomes the screen name, so renaming the class changes the name
 * that is recorded.
 */
package app.core

import android.app.Activity
import analytics.ScreenTracker

/**
 * Records that a screen was opened, under the name of its activity.
 */
object ScreenTrackHelper {
    @JvmStatic
    fun track(activity: Activity) {
        ScreenTracker.getInstance().trackScreen(activity, activity.javaClass.simpleName)
    }
}

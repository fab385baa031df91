/*
 * Invoked as a function, this returns the extras of the activity's current intent. A null intent
 * or null extras raises IllegalStateException naming the activity.
 */
package app.login.ui

import android.app.Activity
import android.os.Bundle

/**
 * 從 Activity 取得 extras
 */
class ActivityExtrasProvider(
    val activity: Activity
) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val intent = checkNotNull(activity.intent) {
            "Activity $activity has null intent"
        }
        return checkNotNull(intent.extras) {
            "Activity $activity has null extras"
        }
    }
}

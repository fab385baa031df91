/*
 * Supplies the extras Bundle of the activity's launching intent as a zero-argument function. When
 * the intent or its extras are null, checkNotNull throws IllegalStateException.
 */
package app.login.ui

import android.app.Activity
import android.os.Bundle

/**
 * 取得從 activity 傳進來的 Extras Bundle
 */
class ActivityExtrasFetcher(val activity: Activity) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val intent = checkNotNull(activity.intent) {
            "Activity $activity has null intent"
        }
        return checkNotNull(intent.extras) {
            "Activity $activity has null extras"
        }
    }
}

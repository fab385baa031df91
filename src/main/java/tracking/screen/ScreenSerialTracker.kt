/*
 * An eagerly created singleton; weak keys let each entry disappear once its activity is garbage
 * collected.
 */
package tracking.screen

import android.app.Activity
import java.util.WeakHashMap

/** Remembers the tracking serial (screen id) that each open screen reports itself under. */
class ScreenSerialTracker private constructor() {
    private val serials = WeakHashMap<Activity, String>()

    fun setSerial(activity: Activity?, serial: String) {
        // A null activity is ignored, and a second serial for the same activity replaces the
        // first.
        if (activity != null) serials[activity] = serial
    }

    companion object {
        private val instance = ScreenSerialTracker()

        @JvmStatic
        fun getInstance(): ScreenSerialTracker = instance
    }
}

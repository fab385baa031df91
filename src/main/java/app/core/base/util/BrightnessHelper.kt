/*
 * Overrides the brightness of one activity's window by editing its layout attributes and assigning
 * them back.
 */
package app.core.base.util

import android.app.Activity
import android.view.WindowManager

/**
 * Sets the brightness of an activity's window: 0 to 1, or a negative value to follow the system
 * setting again.
 */
class BrightnessHelper(private val activity: Activity) {
    fun setBrightness(brightness: Float) {
        // When there is no window, there is nothing to change.
        val window = activity.window ?: return
        val attributes = window.attributes
        // Examples: -1 restores the system level, 1.5 is capped to 1, and 0.4 passes unchanged.
        attributes.screenBrightness =
            if (brightness < 0f) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else brightness.coerceAtMost(1f)
        // Assigning the attributes back is what applies the change to the window.
        window.attributes = attributes
    }
}

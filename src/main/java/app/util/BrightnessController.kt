/*
 * Overrides the brightness for one activity's window only. It edits the window's layout attributes
 * and assigns them back, because changes to that object take effect only once they are reassigned.
 */
package app.util

import android.app.Activity
import android.view.WindowManager

/**
 * Sets the screen brightness of one activity's window (0 dark to 1 full; a negative value gives
 * the system setting back).
 */
class BrightnessController(private val activity: Activity) {

    fun setBrightness(brightness: Float) {
        val window = activity.window
        val attributes = window.attributes
        attributes.screenBrightness = if (brightness < 0f) {
            // Any negative value, such as -1, clears the override.
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            // Values above 1 are capped, so 1.5 becomes 1; values from 0 to 1 pass unchanged.
            brightness.coerceAtMost(1f)
        }
        window.attributes = attributes
    }
}

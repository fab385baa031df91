/*
 * Applies a fixed shadow depth, given in dp, to a view or to an activity's support action bar,
 * converting it to pixels with the screen density.
 */
package app.ui.theme

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

/**
 * Shadow depth of bars (toolbar, tab bar, header). DontChange leaves the current elevation as it
 * is.
 */
enum class ElevationLevel(val dp: Float) {
    LevelZero(0f),
    LevelOne(4f),
    DontChange(-1f);

    companion object {
        @JvmStatic
        fun elevate(view: View?, level: ElevationLevel) {
            if (view == null || level == DontChange) return
            // Example: LevelOne on a density-3 screen sets 4 × 3 = 12 px.
            ViewCompat.setElevation(view, level.dp * view.resources.displayMetrics.density)
        }

        @JvmStatic
        fun elevate(activity: AppCompatActivity?, level: ElevationLevel) {
            if (activity == null || level == DontChange) return
            // Without a support action bar nothing happens.
            val actionBar = activity.supportActionBar ?: return
            actionBar.elevation = level.dp * activity.resources.displayMetrics.density
        }
    }
}

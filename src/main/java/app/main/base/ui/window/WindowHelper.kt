/*
 * Holds a view that may sit in a window of its own, and re-applies its window layout params
 * through the given window manager.
 */
package app.main.base.ui.window

import android.view.View
import android.view.WindowManager

/**
 * A view the activity shows in its own window (e.g. a floating hint), anchored to [anchorView];
 * updateWindow lays it out again after the activity's window changed.
 */
class WindowHelper {

    var anchorView: View? = null

    fun updateWindow(windowManager: WindowManager) {
        val view = anchorView ?: return
        // updateViewLayout needs a view that has been added to a window and has WindowManager
        // params, so any other view is skipped.
        if (view.isAttachedToWindow && view.layoutParams is WindowManager.LayoutParams) {
            windowManager.updateViewLayout(view, view.layoutParams)
        }
    }
}

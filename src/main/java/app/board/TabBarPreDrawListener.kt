/*
 * Waits for a pre-draw in which the tab bar has a real height, then moves the three dropdowns down
 * by that height and unregisters itself.
 */
package app.board

import android.view.ViewTreeObserver
import com.torlanix.ixrorix.IxroRixListFragment

/**
 * Once the tab bar is measured, the filter dropdowns are moved to open just below it.
 */
class TabBarPreDrawListener(private val fragment: IxroRixListFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val tabBar = fragment.tabBar
        val height = tabBar.height
        // Before layout the height is 0, so the listener stays and tries again on the next
        // pre-draw; returning true lets every draw go ahead.
        if (height > 0) {
            fragment.categoryOrderLayout.setOffset(height)
            fragment.brandOrderLayout.setOffset(height)
            fragment.heightOrderLayout.setOffset(height)
            tabBar.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}

/*
 * One-shot pre-draw listener that hands the filter layout's measured height to the order layout as
 * its offset.
 */
package app.search.filter

import android.view.ViewTreeObserver
import com.torlanix.search.result.SearchResultFragment

class OffsetPreDrawListener(val fragment: SearchResultFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregisters first so the offset is set only once; it must be registered on the tab bar's
        // observer.
        fragment.tabBar.viewTreeObserver.removeOnPreDrawListener(this)
        val height = fragment.filterLayout.measuredHeight
        fragment.orderLayout.setOffset(height)
        return true
    }
}

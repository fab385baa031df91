/*
 * Drives the list's tabState from the vertical scroll direction only and ignores horizontal
 * movement.
 */
package app.main.staffboard.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.ixrorix.viewholder.IxroRixRecyclerView

/**
 * Slides the tab bar away while the list scrolls down and back while it scrolls up.
 */
class ScrollListener(private val list: IxroRixRecyclerView, private val context: Context) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A positive dy means the user scrolled down. A dy of 0, which RecyclerView also reports
        // after layout changes, changes nothing.
        if (dy > 0) {
            list.tabState.slideOut(context)
        } else if (dy < 0) {
            list.tabState.slideIn(context)
        }
    }
}

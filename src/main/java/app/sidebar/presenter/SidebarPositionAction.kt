/*
 * Negative positions are ignored; otherwise the presenter's view must be a SidebarView, or the
 * cast throws, and only that row is redrawn.
 */
package app.sidebar.presenter

import com.torlanix.sidebar.newsidebar.SidebarView

/** Redraws the row of the divider found when the menu opens (rows inserted before it move it). */
class SidebarPositionAction(private val presenter: SidebarPresenter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 0) {
            (presenter.sidebarView as SidebarView).adapter.notifyItemChanged(position)
        }
    }
}

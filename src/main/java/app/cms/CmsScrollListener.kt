/*
 * Reports vertical scroll direction to the host's optional listener: 1 when dy is positive and 2
 * when it is negative.
 */
package app.cms

import androidx.recyclerview.widget.RecyclerView

class CmsScrollListener(private val host: CmsView) : RecyclerView.OnScrollListener() {
    /**
     * A dy of zero matches neither branch, so a purely horizontal scroll reports nothing.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            dy > 0 -> {
                host.scrollListener?.onScrollDirectionChanged(1)
            }
            dy < 0 -> {
                host.scrollListener?.onScrollDirectionChanged(2)
            }
        }
    }
}

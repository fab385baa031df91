/*
 * The caller sets the indices of each group's last item. For those positions, getItemOffsets gives
 * a 12 dp bottom gap, except at the list's final item.
 */
package app.main.module.promotion.ui.engine.basket

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap below the last item of each promotion group in the basket list. */
class BasketItemDecoration : RecyclerView.ItemDecoration() {
    private var segmentIndices: List<Int> = emptyList()

    fun setSegmentIndices(indices: List<Int>) {
        segmentIndices = indices
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        // At density 2.75 the gap is 33 px; a position of -1 (a view no longer in the adapter) is
        // not in the indices and gets 0.
        outRect.bottom = if (position in segmentIndices && !last) (12 * view.resources.displayMetrics.density).toInt() else 0
    }
}

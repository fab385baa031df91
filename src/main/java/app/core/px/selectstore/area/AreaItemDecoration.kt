/*
 * Computes each cell's insets from its adapter position alone. The column is the position modulo
 * spanCount, and the first spanCount positions form the top row.
 */
package app.core.px.selectstore.area

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid of spanCount columns: spacing between cells and edgeSpacing at the left and
 * right edges.
 */
class AreaItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position < 0) return
        val column = position % spanCount
        // Each cell gives up the same total width, so all columns end up equally wide.
        val total = edgeSpacing * 2 + spacing * (spanCount - 1)
        val perCell = total / spanCount
        // Integer division drops any remainder. With spanCount 2, spacing 10 and edgeSpacing 20,
        // perCell is 25. Column 0 gets left 20 and right 5, and column 1 gets left 5 and right 20,
        // so the middle gap is 10.
        outRect.left = edgeSpacing + column * (spacing - perCell)
        outRect.right = perCell - outRect.left
        // Only the first row gets a top gap; the bottom gap of every row spaces the rows below it.
        outRect.top = if (position < spanCount) spacing else 0
        outRect.bottom = spacing
    }
}

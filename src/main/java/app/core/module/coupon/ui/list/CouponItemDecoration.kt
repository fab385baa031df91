/*
 * Gives every row a 10 dp top, left and right margin, and a bottom margin only on the last row.
 */
package app.core.module.coupon.ui.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the coupon rows: a gap above every row and below the last of itemCount rows.
 */
class CouponItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The owner must keep this equal to the adapter's size; the row at position itemCount - 1 is
     * treated as the last one.
     */
    var itemCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // 10 dp converted to pixels, for example 30 px at density 3.0.
        val space = (10 * view.resources.displayMetrics.density).toInt()
        outRect.top = space
        outRect.left = space
        outRect.right = space
        outRect.bottom = if (position == itemCount - 1) space else 0
    }
}

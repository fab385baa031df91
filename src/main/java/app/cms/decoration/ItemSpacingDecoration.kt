/*
 * All the work happens in getItemOffsets, one child at a time. Children with no adapter position,
 * children whose layout params are not grid params, and children spanning all six columns keep
 * zero offsets. For the rest, the half gap and the bottom gap come from screen density and are
 * stored in the two caches by adapter position. A cached value is reused for that position, even
 * across layout changes, until the owner clears the caches.
 */
package app.cms.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the CMS grid: cards that share a row (less than the full six spans) get a gap
 * between them and below them; full-width modules get none. Gaps are cached per adapter position
 * until the owner clears the caches for a new set of modules.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    class GapCache {
        val cache = HashMap<Int, Int>()
    }

    val horizontalGap = GapCache()
    val verticalGap = GapCache()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The rect may arrive with values from an earlier call, so it is reset first, and every
        // early return leaves zero offsets.
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (position == RecyclerView.NO_POSITION || params.spanSize >= FULL_SPAN) return
        val density = view.resources.displayMetrics.density
        // At density 3: half = 10 × 3 / 2 = 15 px and bottom = 30 px.
        val half = horizontalGap.cache.getOrPut(position) { (GAP_DP * density / 2).toInt() }
        val bottom = verticalGap.cache.getOrPut(position) { (GAP_DP * density).toInt() }
        // The left card keeps the outer edge and the right card its own, each giving half the gap.
        if (params.spanIndex == 0) {
            // At density 3 the left card gets 30 px on its left and 15 px on its right.
            outRect.left = half * 2
            outRect.right = half
        } else {
            outRect.left = half
            outRect.right = half * 2
        }
        outRect.bottom = bottom
    }

    companion object {
        private const val FULL_SPAN = 6
        private const val GAP_DP = 10f
    }
}

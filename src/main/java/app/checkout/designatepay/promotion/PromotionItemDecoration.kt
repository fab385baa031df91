/*
 * Spaces promotion items horizontally: 4dp on each side, with the first item's left inset widened
 * to 42dp. Top and bottom offsets are left untouched.
 */
package app.checkout.designatepay.promotion

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PromotionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted from dp to pixels once, at construction, using the screen density; at density 3.0
     * this gives 12px, and toInt truncates any fraction.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    private val firstItemOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        outRect.left = spacing
        outRect.right = spacing

        // A view without an adapter position gets NO_POSITION (-1) rather than 0, so it keeps the
        // plain 4dp spacing.
        if (position == 0) {
            outRect.left = firstItemOffset
        }
    }
}

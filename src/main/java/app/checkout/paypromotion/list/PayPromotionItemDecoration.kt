/*
 * Spaces promotion images horizontally: 4dp on each side, with the first item's left inset widened
 * to 42dp. Top and bottom offsets are left untouched.
 */
package app.checkout.paypromotion.list

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PayPromotionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Both values are converted from dp to pixels once, at construction; at density 2.0 spacing is
     * 8px and the first item's inset is 84px.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    private val firstItemOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Left is set to the spacing first, then replaced for position 0; a view reporting
        // NO_POSITION (-1) keeps 4dp on both sides.
        outRect.run {
            right = spacing
            left = spacing
            if (position == 0) {
                left = firstItemOffset
            }
        }
    }
}

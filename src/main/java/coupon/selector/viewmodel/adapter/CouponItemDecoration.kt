/*
 * Every row gets the space on its left, right and bottom, and only the first row also gets it on
 * top, so rows stay one space apart. With 16 px, row 0 gets 16/16/16/16 and row 1 gets 16/0/16/16.
 */
package coupon.selector.viewmodel.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R

/** Space between the coupon rows and around the list. */
class CouponItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(R.dimen.cart_coupon_selector_item_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(space, if (position == 0) space else 0, space, space)
    }
}

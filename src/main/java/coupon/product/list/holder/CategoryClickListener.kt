/*
 * Forwards a tap to the adapter's listener with the item captured when the listener was made; with
 * no listener the tap does nothing.
 */
package coupon.product.list.holder

import android.view.View
import app.core.category.tree.item.CategoryItem

/**
 * A tap on the category row: opens the category picker at this category.
 */
internal class CategoryClickListener(private val holder: CategoryViewHolder, private val item: CategoryItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onCategoryClick(item)
    }
}

/*
 * Forwards a click on one product to the holder's callback, if one is set, with its id, title and
 * adapter position.
 */
package app.tagcategory

import android.view.View
import app.productcard.ProductCardEntity

class ItemClickListener(private val holder: TagCategoryViewHolder, private val item: ProductCardEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onProductClick(item.salePageId, item.title, holder.adapterPosition)
    }
}

/*
 * Wraps a category as a list row whose view type defaults to 1, which the adapter shows with the
 * category header holder.
 */
package coupon.product.list

import app.core.category.tree.item.CategoryItem
import app.core.category.tree.item.CategoryItemWrapper
import com.torlanix.data.model.category.Category

/**
 * With no arguments, it holds a wrapper around a new empty Category.
 */
class CategoryListItem(data: CategoryItem = CategoryItemWrapper(Category()), private val itemData: CategoryItem = data, private val viewType: Int = 1
) : AdapterItem {
    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): CategoryItem {
        return itemData
    }
}

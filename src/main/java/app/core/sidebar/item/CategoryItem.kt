/*
 * Builds a side menu row from a Category and stores its CategoryId in the bundle under
 * CATEGORY_ID.
 */
package app.core.sidebar.item

import android.os.Bundle
import com.torlanix.data.model.category.Category

/**
 * A side menu row of one shop category; it opens the category's product list (its id in the
 * bundle), or, when the category has children, opens to show them.
 */
class CategoryItem(val category: Category) :
    LinkItem(category.Name, "Category", Bundle().apply { putInt(CATEGORY_ID, category.CategoryId) }) {

    init {
        // Recurses over ChildList, so every level of nested categories becomes rows; a null list
        // adds none.
        category.ChildList?.forEach { children.add(CategoryItem(it)) }
    }

    companion object {
        const val CATEGORY_ID = "com.torlanix.extra.categoryId"
    }
}

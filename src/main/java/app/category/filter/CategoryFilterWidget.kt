/*
 * Wraps the core category tree widget for the coupon product list and builds it lazily from the
 * items and one expand flag. That flag is true when either showChildren or config.expandAll is
 * set. The first call to view, setClickListener or selectCategory builds the tree and fixes the
 * flag, so any later change to config has no effect. Selection events arrive through the core tree
 * callback and are passed on to the shop CategorySelectCallback, with the category's product count
 * in place of the tree position.
 */
package app.category.filter

import android.content.Context
import android.view.View
import app.core.category.tree.item.CategoryItem
import app.shop.category.filter.callback.CategorySelectCallback
import app.core.category.tree.CategoryFilterWidget as CategoryTreeWidget

/**
 * The coupon product list's category tree. Its config is read when the view is first built, so
 * set config.expandAll before using view; expanded, each category lists its child categories.
 */
class CategoryFilterWidget(
    private val context: Context,
    private val items: List<CategoryItem>,
    private val showChildren: Boolean
) {
    class Config {
        var expandAll = false
    }

    val config = Config()

    /**
     * Calling setClickListener or selectCategory builds the tree too, not only reading view, so
     * config must be set before any of the three.
     */
    private val tree: CategoryTreeWidget by lazy {
        // Either flag is enough to expand: showChildren true with expandAll false still expands.
        CategoryTreeWidget(context, items, showChildren || config.expandAll)
    }

    val view: View
        get() = tree.view

    /** Tells [callback] of each category chosen in the tree, with the category's product count. */
    fun setClickListener(callback: CategorySelectCallback) {
        tree.callback = object : app.core.category.tree.callback.CategorySelectCallback {
            override fun onCategorySelected(item: CategoryItem, position: Int) {
                // The tree position is dropped here, and the shop callback gets
                // item.category.count as its second argument.
                callback.onCategorySelected(item, item.category.count)
            }

            // Dismissals from the tree are ignored; nothing is passed on for them.
            override fun onDismiss(position: Int) {}
        }
    }

    /** Marks the category with this id as the chosen one. */
    fun selectCategory(categoryId: Int) {
        tree.setSelectedCategory(categoryId)
    }
}

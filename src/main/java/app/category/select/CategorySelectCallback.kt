/*
 * The owner of the promotion category tree implements this, getting one call for each chosen item
 * and one for each change of the empty state.
 */
package app.category.select

import app.core.category.tree.item.CategoryItem

/**
 * Told when a category of the promotion's category tree is chosen (with its position), and when
 * the tree's empty state changes.
 */
interface CategorySelectCallback {
    fun onBasketWrapperChanged(basketWrapper: CategoryItem, position: Int)
    fun onEmptyChanged(empty: Int)
}

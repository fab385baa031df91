/*
 * Callbacks of the category picker, each carrying the product count of the chosen category or of
 * the cleared choice.
 */
package app.shop.category.filter.callback

import app.core.category.tree.item.CategoryItem

/**
 * Told when the coupon product list's category picker chooses a category, or clears the choice;
 * both give the number of products of the result.
 */
interface CategorySelectCallback {
    fun onCategorySelected(wrapper: CategoryItem, productCount: Int)
    fun onCategoryCleared(productCount: Int)
}

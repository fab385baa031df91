/*
 * The filter widget calls onCategorySelected with the tapped item and the row's adapter position.
 */
package app.core.category.tree.callback;

import app.core.category.tree.item.CategoryItem;

/**
 * Told when a category of the tree is chosen, or when the tree is closed without a choice.
 */
public interface CategorySelectCallback {

    void onCategorySelected(CategoryItem item, int position);

    void onDismiss(int position);
}

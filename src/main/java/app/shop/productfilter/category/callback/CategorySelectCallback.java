/*
 * In CategoryFilterWidget one tap calls onCategoryClick first, then onCategorySelected with the
 * tapped row's category id.
 */
package app.shop.productfilter.category.callback;

import app.shop.productfilter.category.item.CategoryItem;

/**
 * Told when a category of the search filter list is tapped, and which category id it selects.
 */
public interface CategorySelectCallback {

    void onCategorySelected(int category);

    void onCategoryClick(CategoryItem item, int position);
}

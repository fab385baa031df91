/*
 * Connects a category widget's click callback to the filter view model. Clicking a category item
 * sends its category id to the owning view's view model.
 */
package app.productfilter.selected;

import app.shop.productfilter.category.callback.CategorySelectCallback;
import app.shop.productfilter.category.item.CategoryItem;

public class CategoryClickAdapter implements CategorySelectCallback {

    /**
     * The view whose viewModel field is read at click time. setViewModel must have been called on
     * it before any click arrives.
     */
    public final CategoryFilterView owner;

    public CategoryClickAdapter(CategoryFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onCategorySelected(int category) {

    }

    @Override
    public void onCategoryClick(CategoryItem item, int position) {
        // The value passed is the clicked item's category id, read through its wrapped category.
        owner.viewModel.setSelectedIndex(item.getCategory().getCategoryId());
    }
}

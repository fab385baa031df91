/*
 * Adapts a concrete Category to CategoryItem by returning it as its ICategory, so top-level
 * categories can fill the tree widget.
 */
package app.core.category.tree.item;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.ICategory;

/**
 * A shop category shown as a category tree entry.
 */
public class CategoryItemWrapper implements CategoryItem {

    private final Category category;

    public CategoryItemWrapper(Category category) {
        this.category = category;
    }

    @Override
    public ICategory getCategory() {
        return category;
    }
}

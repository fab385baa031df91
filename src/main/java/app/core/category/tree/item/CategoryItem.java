/*
 * Lets tree rows hold shop categories and child categories alike.
 */
package app.core.category.tree.item;

import com.torlanix.data.model.category.ICategory;

/**
 * One entry of a category tree list.
 */
public interface CategoryItem {

    ICategory getCategory();
}

/*
 * Exposes the ICategory behind a filter list entry, whose id, name and child list
 * CategoryFilterWidget reads.
 */
package app.shop.productfilter.category.item;

import com.torlanix.data.model.category.ICategory;

/**
 * One entry of the search filter's category list.
 */
public interface CategoryItem {

    ICategory getCategory();
}

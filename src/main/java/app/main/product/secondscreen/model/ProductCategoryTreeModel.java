/*
 * Adds nothing to ProductCategoryModel; CategoryTreeViewHolder casts items to this type and shows
 * categoryText.
 */
package app.main.product.secondscreen.model;

import app.core.product.secondscreen.model.ProductCategoryModel;

/**
 * The product's category row on its second page.
 */
public class ProductCategoryTreeModel extends ProductCategoryModel {

    public ProductCategoryTreeModel(int categoryId, String categoryText) {
        super(categoryId, categoryText);
    }
}

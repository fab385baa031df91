/*
 * Immutable row data for the product's second screen: the category id to open and the text to
 * show.
 */
package app.core.product.secondscreen.model;

import app.salepage.ProductViewTag;

/**
 * A row naming the category of the product, which opens the category tree when tapped.
 */
public class ProductCategoryModel implements ProductViewTag {
    public final int categoryId;
    public final String categoryText;

    public ProductCategoryModel(int categoryId, String categoryText) {
        this.categoryId = categoryId;
        this.categoryText = categoryText;
    }
}

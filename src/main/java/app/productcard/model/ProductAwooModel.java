/*
 * Holds a product card entity with a category id and a position, all final. Of these,
 * ProductRelateViewHolder reads only salePage.
 */
package app.productcard.model;

import app.productcard.ProductCardEntity;
import app.salepage.ProductViewTag;

/**
 * A recommended product card on the product page, with the category it was recommended from and
 * its position among the recommendations.
 */
public class ProductAwooModel implements ProductViewTag {
    public final ProductCardEntity salePage;
    public final int categoryId;
    public final int position;

    public ProductAwooModel(ProductCardEntity salePage, int categoryId, int position) {
        this.salePage = salePage;
        this.categoryId = categoryId;
        this.position = position;
    }
}

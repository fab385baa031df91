/*
 * Holds only a title, which HotSaleSectionViewHolder puts into its text view.
 */
package app.main.product.secondscreen.model;

import app.salepage.ProductViewTag;

/**
 * The title row above a group of recommended products.
 */
public class ProductHotSaleModel implements ProductViewTag {
    public final String title;

    public ProductHotSaleModel(String title) {
        this.title = title;
    }
}

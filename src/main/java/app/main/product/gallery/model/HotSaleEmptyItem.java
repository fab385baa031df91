/*
 * A row model that holds only a pixel height, which HotSaleEmptyViewHolder applies to its view.
 */
package app.main.product.gallery.model;

import app.salepage.ProductViewTag;

/**
 * Blank space of the given height in pixels between rows of the product page.
 */
public class HotSaleEmptyItem implements ProductViewTag {
    public final int height;

    public HotSaleEmptyItem(int height) {
        this.height = height;
    }
}

/*
 * A row model that carries only a pixel height, which EmptyViewHolder applies to its view.
 */
package app.main.product.gallery.model;

import app.salepage.ProductViewTag;

/**
 * Blank space of the given height in pixels between rows of the product page.
 */
public class EmptyItem implements ProductViewTag {
    public final int height;

    public EmptyItem(int height) {
        this.height = height;
    }
}

/*
 * An immutable product list row whose text AdViewHolder shows.
 */
package app.core.salepage.firstscreen.model;

import app.salepage.ProductViewTag;

/**
 * The product's advertising text on its first page.
 */
public class AdItem implements ProductViewTag {
    public final String text;

    public AdItem(String text) {
        this.text = text;
    }
}

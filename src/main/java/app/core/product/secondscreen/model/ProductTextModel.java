/*
 * Immutable row data holding the description text as given.
 */
package app.core.product.secondscreen.model;

import app.salepage.ProductViewTag;

/**
 * A row of the product description that carries text (HTML) to show in full when tapped.
 */
public class ProductTextModel implements ProductViewTag {
    public final String text;

    public ProductTextModel(String text) {
        this.text = text;
    }
}

/*
 * Holds one mutable text value as a product view tag; null is not rejected.
 */
package app.product.text;

import app.salepage.ProductViewTag;

public class TextItem implements ProductViewTag {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}

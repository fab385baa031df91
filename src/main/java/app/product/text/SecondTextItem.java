/*
 * Holds one mutable, possibly null text value as a product view tag.
 */
package app.product.text;

import app.salepage.ProductViewTag;

public class SecondTextItem implements ProductViewTag {
    public String text;

    public SecondTextItem(String text) {
        this.text = text;
    }
}

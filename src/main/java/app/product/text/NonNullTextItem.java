/*
 * Holds one text value, annotated non-null, as a product view tag; the field stays mutable.
 */
package app.product.text;

import androidx.annotation.NonNull;

import app.salepage.ProductViewTag;

public class NonNullTextItem implements ProductViewTag {
    @NonNull public String text;

    public NonNullTextItem(@NonNull String text) {
        this.text = text;
    }
}

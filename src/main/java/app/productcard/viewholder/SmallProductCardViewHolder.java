/*
 * Adds nothing to ProductRelateViewHolder; it builds and binds the card exactly as its parent
 * does.
 */
package app.productcard.viewholder;

import android.view.View;

/**
 * A recommended (Awoo) product card on the product page: the card of {@link ProductRelateViewHolder}.
 */
public class SmallProductCardViewHolder extends ProductRelateViewHolder {

    public SmallProductCardViewHolder(View itemView) {
        super(itemView);
    }
}

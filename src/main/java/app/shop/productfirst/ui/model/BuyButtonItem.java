/*
 * Marks a product page row that has a buy button and carries whether the product is buyable.
 */
package app.shop.productfirst.ui.model;

import app.salepage.ProductViewTag;

/**
 * A product page row with a buy button, which only reacts when the product can be bought.
 */
public class BuyButtonItem implements ProductViewTag {
    public boolean isBuyable;

    public BuyButtonItem(boolean isBuyable) {
        this.isBuyable = isBuyable;
    }
}

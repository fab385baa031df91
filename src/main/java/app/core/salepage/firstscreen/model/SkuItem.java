/*
 * Passes isBuyable to BuyButtonItem. isShared starts false and stays mutable, so it can be set
 * once the product is shared.
 */
package app.core.salepage.firstscreen.model;

import app.shop.productfirst.ui.model.BuyButtonItem;

/**
 * The SKU choice row of the product page; a share-to-buy product records here that it was shared.
 */
public class SkuItem extends BuyButtonItem {
    public boolean isShared;

    public SkuItem(boolean isBuyable) {
        super(isBuyable);
    }
}

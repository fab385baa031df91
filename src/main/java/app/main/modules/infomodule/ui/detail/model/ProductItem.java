/*
 * Immutable data for a featured product row, which ProductViewHolder binds into a product card.
 */
package app.main.modules.infomodule.ui.detail.model;

import java.math.BigDecimal;

/**
 * A product that the content features.
 */
public class ProductItem implements DetailItem {
    public final int salePageId;
    public final String title;
    /**
     * May be null, and ProductViewHolder then passes an empty picture list.
     */
    public final String picUrl;
    public final BigDecimal price;
    public final BigDecimal suggestPrice;

    public ProductItem(int salePageId, String title, String picUrl, BigDecimal price, BigDecimal suggestPrice) {
        this.salePageId = salePageId;
        this.title = title;
        this.picUrl = picUrl;
        this.price = price;
        this.suggestPrice = suggestPrice;
    }

    @Override
    public int getViewType() {
        // View type 5 picks the product row layout.
        return 5;
    }
}

/*
 * Holds the data for a product page delivery row; both fields are set once and are not checked for
 * null here.
 */
package app.shop.productfirst.ui.model;

import java.util.List;

import app.salepage.ProductViewTag;

/**
 * The delivery and payment row of the product page: the accepted payment types and the free
 * shipping tag.
 */
public class DeliveryItem implements ProductViewTag {
    public final List<String> payTypes;
    public final String freeShippingTag;

    public DeliveryItem(List<String> payTypes, String freeShippingTag) {
        this.payTypes = payTypes;
        this.freeShippingTag = freeShippingTag;
    }
}

/*
 * Plain carrier for one basket SKU: id, quantity, property name, BigDecimal price and title. All
 * fields are public and set once by the constructor, with no checks.
 */
package com.torlanix.event;

import java.math.BigDecimal;

public class BasketSkuEvent {

    public int skuId;
    public int qty;
    public String skuPropertyName;
    public BigDecimal price;
    public String title;

    public BasketSkuEvent(int skuId, int qty, String skuPropertyName, BigDecimal price, String title) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuPropertyName = skuPropertyName;
        this.price = price;
        this.title = title;
    }
}

/*
 * Price and SuggestPrice start at zero rather than null, and IsShow starts true. An unfilled SKU
 * is therefore shown with a zero price.
 */
package com.torlanix.data.model.salepage;

import java.math.BigDecimal;

/**
 * One sellable SKU of a sale page: its id, price, how many can be sold and whether it is shown.
 */
public class SKUPropertySet {
    public int SaleProductSKUId;
    public BigDecimal Price = BigDecimal.ZERO;
    public int SellingQty;
    public boolean IsShow = true;
    public BigDecimal SuggestPrice = BigDecimal.ZERO;
    public int StockQty;
    /** The options of the SKU joined in level order, e.g. "Red" + "M". */
    public String PropertyNameSet;
}

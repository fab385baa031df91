/*
 * Plain mutable holder of six int fields and one String for a cart quantity update, with no
 * parceling or logic.
 */
package com.torlanix.data.model.apirequest;

public class ShoppingCartUpdateQtyValue {
	public int ShopId;
	public int SalePageId;
	public int SaleProductSKUId;
	public int OptionalTypeId;
	public String OptionalTypeDef;
	public int Qty;
	public int SalePageGroupSeq;

	public ShoppingCartUpdateQtyValue() {}
}

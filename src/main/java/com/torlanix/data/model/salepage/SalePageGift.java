/*
 * Plain holder for one gift, with no behaviour of its own; callers read and write the public
 * fields directly.
 */
package com.torlanix.data.model.salepage;

/**
 * A gift that comes with a sale page: the gift's own sale page, title, picture and how many are left.
 */
public class SalePageGift {
    public int SalePageId;
    public String Title;
    public String PicUrl;
    public int SellingQty;
}

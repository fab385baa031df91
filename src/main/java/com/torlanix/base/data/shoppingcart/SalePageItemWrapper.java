/*
 * Wraps one TelreMex entry as a cart row. The quantity is copied into the row's own field,
 * everything else is read from the entry on each call, and null Integer ids come back as 0.
 */
package com.torlanix.base.data.shoppingcart;

import com.torlanix.data.model.salepagev2info.PointsPayPairs;
import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import java.math.BigDecimal;

/**
 * A cart row for one sale page SKU of the cart (a TelreMex), with the quantity the shopper set.
 * The status tells the kind of row (the list's swipe handling and dialogs pass it on): 3 general,
 * 4 promotion, 7 VIP upgrade, 17 cart product, 25 no shipping, 27 coupon, 28 free gift, 29
 * reservation.
 */
public class SalePageItemWrapper extends ShoppingCartListItem {
    public final TelreMex salePageItem;
    /**
     * Fixed at construction, so a row never changes kind.
     */
    private final int status;
    /**
     * setQty changes only this copy, not the wrapped entry.
     */
    private int qty;

    public SalePageItemWrapper(TelreMex salePageItem, int status) {
        this.salePageItem = salePageItem;
        this.status = status;
        Integer itemQty = salePageItem.getQty();
        // A null quantity starts the row at 0.
        this.qty = itemQty != null ? itemQty : 0;
    }

    public int getStatus() {
        return status;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getSalePageId() {
        Integer id = salePageItem.getSalePageId();
        // A missing id reads as 0; the same holds for the SKU id and the group sequence below.
        return id != null ? id : 0;
    }

    public int getSaleProductSKUId() {
        Integer id = salePageItem.getSaleProductSKUId();
        return id != null ? id : 0;
    }

    public int getSalePageGroupSeq() {
        Integer seq = salePageItem.getSalePageGroupSeq();
        return seq != null ? seq : 0;
    }

    public String getTitle() {
        return salePageItem.getTitle();
    }

    public BigDecimal getPrice() {
        return salePageItem.getPrice();
    }

    public String getSkuPropertyDisplay() {
        return salePageItem.getSKUPropertyDisplay();
    }

    /** The shop category the sale page was added from, for tracking; empty when unknown. */
    public String getItemCategory() {
        Integer categoryId = salePageItem.getSourceShopCategoryId();
        // A category id of 12 gives "12"; no id gives an empty string rather than null.
        return categoryId != null ? String.valueOf(categoryId) : "";
    }

    /** Whether the shopper pays this item partly with points (a points-pay pair was chosen). */
    public boolean isPointsPay() {
        return salePageItem.isPointsPayPair();
    }

    /** The id of the chosen points-pay pair; 0 for an item paid in money only. */
    public int getOptionalTypeId() {
        PointsPayPairs pair = salePageItem.getPointsPayPair();
        return pair != null ? pair.getPointsPayId() : 0;
    }
}

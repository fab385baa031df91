/*
 * Describes one line of a basket: sale page id, SKU id, quantity and price, which Gson maps from
 * the SalePageId, SaleProductSKUId, Qty and Price keys. BasketData holds a list of these and
 * parcels them through writeList, which calls writeToParcel here for each element. On the way
 * back, the class loader that BasketData passes lets the framework find CREATOR.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BasketTelreMex implements Parcelable {

    @Expose
    @SerializedName("SalePageId")
    public long salePageId;
    @Expose
    @SerializedName("SaleProductSKUId")
    public long saleProductSKUId;
    @Expose
    @SerializedName("Qty")
    public int qty;
    /**
     * Zero by default, so a line built through the no-arg constructor has a non-null price even
     * when the JSON lacks Price.
     */
    @Expose
    @SerializedName("Price")
    public BigDecimal price = BigDecimal.ZERO;

    public BasketTelreMex() {
        super();
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public int getQty() {
        return this.qty;
    }

    public long getSalePageId() {
        return this.salePageId;
    }

    public long getSaleProductSKUId() {
        return this.saleProductSKUId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSalePageId(long salePageId) {
        this.salePageId = salePageId;
    }

    public void setSaleProductSKUId(long saleProductSKUId) {
        this.saleProductSKUId = saleProductSKUId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.salePageId);
        parcel.writeLong(this.saleProductSKUId);
        parcel.writeInt(this.qty);
        // Price goes last and through writeValue, so a null price is read back as null.
        parcel.writeValue(this.price);
    }

    public BasketTelreMex(Parcel parcel) {
        this.salePageId = parcel.readLong();
        this.saleProductSKUId = parcel.readLong();
        this.qty = parcel.readInt();
        this.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasketTelreMex> CREATOR = new Parcelable.Creator<BasketTelreMex>() {
        @Override
        public BasketTelreMex createFromParcel(Parcel parcel) {
            return new BasketTelreMex(parcel);
        }

        @Override
        public BasketTelreMex[] newArray(int size) {
            return new BasketTelreMex[size];
        }
    };

    /**
     * These four constants equal the serialized names of the fields above, in declaration order.
     */
    public static final String SALE_PAGE_ID = "SalePageId";

    public static final String SALE_PRODUCT_SKU_ID = "SaleProductSKUId";

    public static final String QTY = "Qty";

    public static final String PRICE = "Price";
}

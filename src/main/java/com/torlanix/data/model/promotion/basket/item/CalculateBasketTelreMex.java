/*
 * Holds one basket line as sale page id, SKU id, quantity and price, with the same four keys and
 * the same parcel layout as BasketTelreMex. CalculateBasketItem writes lists of these without
 * class names and rebuilds each element through CREATOR, which calls the Parcel constructor.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CalculateBasketTelreMex implements Parcelable {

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
     * Defaults to zero, so a line built without a Price key still has a non-null price.
     */
    @Expose
    @SerializedName("Price")
    public BigDecimal price = BigDecimal.ZERO;

    public CalculateBasketTelreMex() {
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
        // writeValue tags the BigDecimal as a Serializable, so it is written with Java
        // serialization, and a null price is kept as null.
        parcel.writeValue(this.price);
    }

    /**
     * Reads long, long, int and value in the order of writeToParcel; each read advances the parcel
     * position, so that order is the whole contract.
     */
    public CalculateBasketTelreMex(Parcel parcel) {
        this.salePageId = parcel.readLong();
        this.saleProductSKUId = parcel.readLong();
        this.qty = parcel.readInt();
        this.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Parcelable.Creator<CalculateBasketTelreMex> CREATOR = new Parcelable.Creator<CalculateBasketTelreMex>() {
        @Override
        public CalculateBasketTelreMex createFromParcel(Parcel parcel) {
            return new CalculateBasketTelreMex(parcel);
        }

        @Override
        public CalculateBasketTelreMex[] newArray(int size) {
            return new CalculateBasketTelreMex[size];
        }
    };
}

/*
 * Carries one displayable basket line: sale page id, title, image URL, SKU display text, SKU id,
 * quantity and price, which Gson reads from the keys in the annotations. BasicBasketItem parcels
 * lists of these with writeTypedList and rebuilds them with CREATOR, which calls the Parcel
 * constructor below. The parcel order differs from the declaration order, so edits must follow the
 * order in writeToParcel, not the field list.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BasicBasketTelreMex implements Parcelable {

    @Expose
    @SerializedName("SalePageId")
    public long salePageId;

    @Expose
    @SerializedName("Title")
    public String mTitle;

    @Expose
    @SerializedName("SalePageImageUrl")
    public String salePageImageUrl;
    /**
     * Filled from the SkuDisplayTitle key, although the field and its accessors are named
     * skuProperty.
     */
    @Expose
    @SerializedName("SkuDisplayTitle")
    public String skuProperty;
    @Expose
    @SerializedName("SaleProductSKUId")
    public long saleProductSKUId;
    @Expose
    @SerializedName("Qty")
    public int qty;
    /**
     * Zero unless the JSON supplies a Price, as long as the object is created through the no-arg
     * constructor.
     */
    @Expose
    @SerializedName("Price")
    public BigDecimal price = BigDecimal.ZERO;

    public BasicBasketTelreMex() {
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

    public String getSalePageImageUrl() {
        return this.salePageImageUrl;
    }

    public long getSaleProductSKUId() {
        return this.saleProductSKUId;
    }

    public String getSkuProperty() {
        return this.skuProperty;
    }

    public String getTitle() {
        return this.mTitle;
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

    public void setSalePageImageUrl(String salePageImageUrl) {
        this.salePageImageUrl = salePageImageUrl;
    }

    public void setSaleProductSKUId(long saleProductSKUId) {
        this.saleProductSKUId = saleProductSKUId;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel order is salePageId, salePageImageUrl, skuProperty, saleProductSKUId, qty, price,
        // then mTitle last.
        parcel.writeLong(this.salePageId);
        parcel.writeString(this.salePageImageUrl);
        parcel.writeString(this.skuProperty);
        parcel.writeLong(this.saleProductSKUId);
        parcel.writeInt(this.qty);
        parcel.writeValue(this.price);
        parcel.writeString(this.mTitle);
    }

    /**
     * Each read must match the write at the same position. Swapping the two string reads, for
     * example, would silently swap the image URL and the SKU text, since both are strings.
     */
    public BasicBasketTelreMex(Parcel parcel) {
        this.salePageId = parcel.readLong();
        this.salePageImageUrl = parcel.readString();
        this.skuProperty = parcel.readString();
        this.saleProductSKUId = parcel.readLong();
        this.qty = parcel.readInt();
        this.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.mTitle = parcel.readString();
    }

    public static final Parcelable.Creator<BasicBasketTelreMex> CREATOR = new Parcelable.Creator<BasicBasketTelreMex>() {
        @Override
        public BasicBasketTelreMex createFromParcel(Parcel parcel) {
            return new BasicBasketTelreMex(parcel);
        }

        @Override
        public BasicBasketTelreMex[] newArray(int size) {
            return new BasicBasketTelreMex[size];
        }
    };
}

/*
 * Describes one gift item tied to a sale page, read from JSON by Gson and passed through a Parcel.
 * With no no-argument constructor, Gson creates instances without running any constructor. CREATOR
 * rebuilds them through the Parcel constructor, which must read fields in the order writeToParcel
 * writes them.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SalePageGiftList implements Parcelable {
    /**
     * Every numeric field is a boxed Integer, so a key missing from the JSON leaves null rather
     * than 0, and writeValue keeps that null through a Parcel.
     */
    @Expose
    @SerializedName("SalePageId")
    public Integer salePageId;
    @Expose
    @SerializedName("SalePageGiftId")
    public Integer salePageGiftId;
    @Expose
    @SerializedName("SalePageGiftSlaveId")
    public Integer salePageGiftSlaveId;
    @Expose
    @SerializedName("SaleProductSKUId")
    public Integer saleProductSKUId;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("Qty")
    public Integer qty;
    @Expose
    @SerializedName("SellingQty")
    public Integer sellingQty;

    public Integer getQty() {
        return qty;
    }

    public Integer getSalePageGiftId() {
        return salePageGiftId;
    }

    public Integer getSalePageGiftSlaveId() {
        return salePageGiftSlaveId;
    }

    public Integer getSalePageId() {
        return salePageId;
    }

    public Integer getSaleProductSKUId() {
        return saleProductSKUId;
    }

    public Integer getSellingQty() {
        return sellingQty;
    }

    public String getTitle() {
        return title;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setSalePageGiftId(Integer salePageGiftId) {
        this.salePageGiftId = salePageGiftId;
    }

    public void setSalePageGiftSlaveId(Integer salePageGiftSlaveId) {
        this.salePageGiftSlaveId = salePageGiftSlaveId;
    }

    public void setSalePageId(Integer salePageId) {
        this.salePageId = salePageId;
    }

    public void setSaleProductSKUId(Integer saleProductSKUId) {
        this.saleProductSKUId = saleProductSKUId;
    }

    public void setSellingQty(Integer sellingQty) {
        this.sellingQty = sellingQty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.salePageId);
        dest.writeValue(this.salePageGiftId);
        dest.writeValue(this.salePageGiftSlaveId);
        dest.writeValue(this.saleProductSKUId);
        // The title is the only field written with writeString, so its reader must use readString
        // at the same position.
        dest.writeString(this.title);
        dest.writeValue(this.qty);
        dest.writeValue(this.sellingQty);
    }

    /**
     * Four Integers are read back to back, so swapping two of these lines would not fail but would
     * silently exchange their values; for example, salePageId 5 and salePageGiftId 9 would come
     * back as 9 and 5.
     */
    public SalePageGiftList(Parcel in) {
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePageGiftId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePageGiftSlaveId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * newArray only allocates the array and fills no entries; createFromParcel delegates all
     * reading to the Parcel constructor.
     */
    public static final Parcelable.Creator<SalePageGiftList> CREATOR = new Parcelable.Creator<SalePageGiftList>() {
        @Override
        public SalePageGiftList createFromParcel(Parcel source) {
            return new SalePageGiftList(source);
        }

        @Override
        public SalePageGiftList[] newArray(int size) {
            return new SalePageGiftList[size];
        }
    };
}

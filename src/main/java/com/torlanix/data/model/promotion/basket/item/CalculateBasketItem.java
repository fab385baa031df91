/*
 * Bundles a promotion id, a shop id and CalculateBasketTelreMex lines, whose elements carry only
 * ids, quantity and price, with no display text. Gson maps the fields from PromotionId, ShopId and
 * TelreMex. The Parcelable code writes the two ints and then the typed list, and reads them back
 * in that order.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CalculateBasketItem implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    public int promotionId;

    @Expose
    @SerializedName("ShopId")
    public int shopId;

    @Expose
    @SerializedName("TelreMex")
    public List<CalculateBasketTelreMex> telreMex = new ArrayList<>();

    public CalculateBasketItem() {
        super();
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public List<CalculateBasketTelreMex> getTelreMex() {
        return this.telreMex;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setTelreMex(List<CalculateBasketTelreMex> telreMex) {
        this.telreMex = telreMex;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.promotionId);
        parcel.writeInt(this.shopId);
        // Typed list without class names; the constructor reads it back with
        // CalculateBasketTelreMex.CREATOR.
        parcel.writeTypedList(this.telreMex);
    }

    public CalculateBasketItem(Parcel parcel) {
        this.promotionId = parcel.readInt();
        this.shopId = parcel.readInt();
        // A null list written by writeTypedList comes back as null here, not as the empty default.
        this.telreMex = parcel.createTypedArrayList(CalculateBasketTelreMex.CREATOR);
    }

    /**
     * The framework finds this field by the name CREATOR, so it must stay public, static and named
     * this way.
     */
    public static final Parcelable.Creator<CalculateBasketItem> CREATOR = new Parcelable.Creator<CalculateBasketItem>() {
        @Override
        public CalculateBasketItem createFromParcel(Parcel parcel) {
            return new CalculateBasketItem(parcel);
        }

        @Override
        public CalculateBasketItem[] newArray(int size) {
            return new CalculateBasketItem[size];
        }
    };
}

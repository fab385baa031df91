/*
 * Groups a promotion id, a shop id and a list of BasicBasketTelreMex lines under the PromotionId,
 * ShopId and TelreMex keys. Unlike BasketData, it parcels the list as a typed list, so no class
 * names are written and the constructor rebuilds each element with BasicBasketTelreMex.CREATOR.
 */
package com.torlanix.data.model.promotion.basket.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasicBasketItem implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    public int promotionId;

    @Expose
    @SerializedName("ShopId")
    public int shopId;

    @Expose
    @SerializedName("TelreMex")
    public List<BasicBasketTelreMex> telreMex = new ArrayList<BasicBasketTelreMex>();

    public BasicBasketItem() {
        super();
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public List<BasicBasketTelreMex> getTelreMex() {
        return this.telreMex;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setTelreMex(List<BasicBasketTelreMex> telreMex) {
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
        parcel.writeTypedList(this.telreMex);
    }

    public BasicBasketItem(Parcel parcel) {
        this.promotionId = parcel.readInt();
        this.shopId = parcel.readInt();
        // createTypedArrayList returns a new list, or null if a null list was written. After
        // unparceling, telreMex can therefore be null even though it starts as an empty list.
        this.telreMex = parcel.createTypedArrayList(BasicBasketTelreMex.CREATOR);
    }

    public static final Parcelable.Creator<BasicBasketItem> CREATOR = new Parcelable.Creator<BasicBasketItem>() {
        @Override
        public BasicBasketItem createFromParcel(Parcel parcel) {
            return new BasicBasketItem(parcel);
        }

        @Override
        public BasicBasketItem[] newArray(int size) {
            return new BasicBasketItem[size];
        }
    };
}

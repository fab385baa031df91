/*
 * Describes one free-gift entry of a promotion: prices, quantities, SKU, sale page and promotion
 * ids, picture URL, title and sold-out state. writeToParcel and the public Parcel constructor
 * serialize it, and both must visit the twelve fields in the same order, because a Parcel stores
 * only values, not names.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FreeGift implements Parcelable {

    public BigDecimal Price;
    public BigDecimal TotalPrice;
    public int SaleProductSKUId;
    public String PicUrl;
    public int SalePageId;
    public int Id;
    public int TotalQty;
    public String Title;
    public int Qty;
    public int PromotionConditionId;
    public int PromotionId;
    public boolean IsSoldOut;

    public FreeGift() {

    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each BigDecimal with its type, so a null price survives the round trip
        // as null. The constructor casts the result of readValue back to BigDecimal.
        dest.writeValue(Price);
        dest.writeValue(TotalPrice);
        dest.writeInt(SaleProductSKUId);
        dest.writeString(PicUrl);
        dest.writeInt(SalePageId);
        dest.writeInt(Id);
        dest.writeInt(TotalQty);
        dest.writeString(Title);
        dest.writeInt(Qty);
        dest.writeInt(PromotionConditionId);
        dest.writeInt(PromotionId);
        // The boolean is stored as 1 or 0. The constructor treats only 1 as sold out, so any other
        // int reads back as false.
        dest.writeInt(IsSoldOut ? 1 : 0);
    }

    public static final Parcelable.Creator<FreeGift> CREATOR = new Parcelable.Creator<FreeGift>() {
        public FreeGift createFromParcel(Parcel source) {
            return new FreeGift(source);
        }

        public FreeGift[] newArray(int size) {
            return new FreeGift[size];
        }
    };

    public FreeGift(Parcel in) {
        this.Price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.SaleProductSKUId = in.readInt();
        this.PicUrl = in.readString();
        this.SalePageId = in.readInt();
        this.Id = in.readInt();
        this.TotalQty = in.readInt();
        this.Title = in.readString();
        this.Qty = in.readInt();
        this.PromotionConditionId = in.readInt();
        this.PromotionId = in.readInt();
        this.IsSoldOut = (in.readInt() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one sale page as returned by a search: a variant of the short summary with an Id field,
 * extra flags for low temperature, promotion and zero-rate installment, and a website set string.
 * It has no Gson annotations, so under Gson's default naming, JSON keys must match the field names
 * exactly. Parcel support writes and reads its twenty-two fields in one fixed order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SalePageShortBySearch implements Parcelable {
    public int ShopId;
    public int Id;
    public String Title;
    public String SubTitle;
    /**
     * Defaults to ZERO for objects made by the no-arg constructor; a Parcel read replaces it, null
     * included.
     */
    public BigDecimal Price = BigDecimal.ZERO;
    public boolean IsFav;
    public String SellingStartDateTime;
    public int Sort;
    public int PV;
    public String PicUrl;
    public String[] PicList;
    public BigDecimal SuggestPrice = BigDecimal.ZERO;
    public int ImageCount;
    public boolean IsFreeFee;
    public boolean IsHasStoreDelivery;
    public boolean IsHasLowTemperature;
    public boolean IsHasPromotion;
    public boolean IsInstallment;
    public boolean IsZeroInstallmentRate;
    public String WebSiteDefSet;
    public ArrayList<SalePageTag> Tags;
    public boolean IsSoldOut;

    public SalePageShortBySearch() {

    }

    // region : Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeValue(this.Price);
        // Each boolean is written as one byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte(this.IsFav ? (byte) 1 : (byte) 0);
        dest.writeString(this.SellingStartDateTime);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.PicUrl);
        dest.writeStringArray(this.PicList);
        dest.writeValue(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasLowTemperature ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsInstallment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsZeroInstallmentRate ? (byte) 1 : (byte) 0);
        dest.writeString(this.WebSiteDefSet);
        dest.writeTypedList(this.Tags);
        // IsSoldOut is written last, after the tag list, so the reader must read it after
        // createTypedArrayList.
        dest.writeByte(this.IsSoldOut ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field. Adding a field to only one of the two methods shifts
     * every later read.
     */
    public SalePageShortBySearch(Parcel in) {
        this.ShopId = in.readInt();
        this.Id = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.IsFav = in.readByte() != 0;
        this.SellingStartDateTime = in.readString();
        this.Sort = in.readInt();
        this.PV = in.readInt();
        this.PicUrl = in.readString();
        this.PicList = in.createStringArray();
        this.SuggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ImageCount = in.readInt();
        this.IsFreeFee = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsHasLowTemperature = in.readByte() != 0;
        this.IsHasPromotion = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        this.IsZeroInstallmentRate = in.readByte() != 0;
        this.WebSiteDefSet = in.readString();
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
        this.IsSoldOut = in.readByte() != 0;
    }

    public static final Creator<SalePageShortBySearch> CREATOR = new Creator<SalePageShortBySearch>() {
        @Override
        public SalePageShortBySearch createFromParcel(Parcel source) {
            return new SalePageShortBySearch(source);
        }

        @Override
        public SalePageShortBySearch[] newArray(int size) {
            return new SalePageShortBySearch[size];
        }
    };

    // endregion
}

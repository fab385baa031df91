/*
 * Summarizes one sale page for list display: ids, title, prices, pictures, flags such as sold out
 * or installment, and tags. Gson fills it from the JSON keys named in the annotations. Parcel
 * transfer pairs writeToParcel with the Parcel constructor, which must read each field at the same
 * position and with the matching kind of read call.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SalePageShort implements Parcelable {

    @SerializedName("ShopId")
    public int ShopId;
    /**
     * Gson accepts either "SalePageId" or "Id" as the JSON key and writes "SalePageId" on output.
     */
    @SerializedName(value = "SalePageId", alternate = "Id")
    public int SalePageId;
    @SerializedName("Title")
    public String Title;
    @SerializedName("SubTitle")
    public String SubTitle;
    /**
     * Starts at ZERO, so a freshly constructed object has a usable price. A Gson read of an
     * explicit null, or a Parcel read, can still replace it with null.
     */
    @SerializedName("Price")
    public BigDecimal Price = BigDecimal.ZERO;
    @SerializedName("IsFav")
    public boolean IsFav;
    @SerializedName("SellingStartDateTime")
    public String SellingStartDateTime;
    @SerializedName("IsDynamicPic")
    public boolean IsDynamicPic;
    @SerializedName("Sort")
    public int Sort;
    @SerializedName("PV")
    public int PV;
    @SerializedName("DynamicPicUrl")
    public String DynamicPicUrl;
    @SerializedName("PicUrl")
    public String PicUrl;
    @SerializedName("PicList")
    public String[] PicList;
    @SerializedName("SuggestPrice")
    public BigDecimal SuggestPrice = BigDecimal.ZERO;
    @SerializedName("ImageCount")
    public int ImageCount;
    @SerializedName("IsFreeFee")
    public boolean IsFreeFee;
    @SerializedName("IsSoldOut")
    public boolean IsSoldOut;
    @SerializedName("IsHasStoreDelivery")
    public boolean IsHasStoreDelivery;
    @SerializedName("IsInstallment")
    public boolean IsInstallment;
    /**
     * Parceled through SalePageTag.CREATOR; a null list round-trips as null.
     */
    @SerializedName("Tags")
    public ArrayList<SalePageTag> Tags;
    @SerializedName("SoldOutActionType")
    public String SoldOutActionType;

    public SalePageShort() {

    }

    // region : Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        // writeValue is used so that a null Price survives; readValue casts it back, and null
        // stays null.
        dest.writeValue(this.Price);
        // Booleans are written as single bytes; the reader treats any non-zero byte as true.
        dest.writeByte(this.IsFav ? (byte) 1 : (byte) 0);
        dest.writeString(this.SellingStartDateTime);
        dest.writeByte(this.IsDynamicPic ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.DynamicPicUrl);
        dest.writeString(this.PicUrl);
        // A null array is written as length -1, and createStringArray returns null for it.
        dest.writeStringArray(this.PicList);
        dest.writeValue(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSoldOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsInstallment ? (byte) 1 : (byte) 0);
        dest.writeTypedList(Tags);
        dest.writeString(SoldOutActionType);
    }

    /**
     * Each read mirrors the write at the same position. A new field must go at the same spot in
     * both methods, or every later field is misread.
     */
    public SalePageShort(Parcel in) {
        this.ShopId = in.readInt();
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.IsFav = in.readByte() != 0;
        this.SellingStartDateTime = in.readString();
        this.IsDynamicPic = in.readByte() != 0;
        this.Sort = in.readInt();
        this.PV = in.readInt();
        this.DynamicPicUrl = in.readString();
        this.PicUrl = in.readString();
        this.PicList = in.createStringArray();
        this.SuggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ImageCount = in.readInt();
        this.IsFreeFee = in.readByte() != 0;
        this.IsSoldOut = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
        this.SoldOutActionType = in.readString();
    }

    public static final Creator<SalePageShort> CREATOR = new Creator<SalePageShort>() {
        @Override
        public SalePageShort createFromParcel(Parcel source) {
            return new SalePageShort(source);
        }

        @Override
        public SalePageShort[] newArray(int size) {
            return new SalePageShort[size];
        }
    };

    // endregion
}

/*
 * Describes one item of a layout template: titles, a sale page id, a link, a price and a suggested
 * price, a picture path, a target, display and ordering values, an action, a color and picture
 * dimensions. It is filled by Gson from the keys shown, built from a TemplateData with missing
 * numbers set to zero, or rebuilt from a parcel. The picture path and target are nested objects
 * written inline after a presence flag and recreated through their CREATOR fields. Because of
 * this, the field order in writeToParcel and the Parcel constructor must stay identical.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.core.data.layout.model.TemplateData;

import java.math.BigDecimal;

public final class LayoutTemplateData implements Parcelable {
    @SerializedName("Title")
    public String mTitle;

    @SerializedName("SlaveTitle")
    public String mSlaveTitle;

    @SerializedName("SalePageId")
    public String mSalePageId;

    @SerializedName("Link")
    public String mLink;

    /**
     * Starts at ZERO so an instance without a Price is not null. A parcel that carried a null
     * price still sets this field to null.
     */
    @SerializedName("Price")
    public BigDecimal mPrice = BigDecimal.ZERO;

    @SerializedName("SuggestPrice")
    public BigDecimal mSuggestPrice = BigDecimal.ZERO;

    @SerializedName("PicturePath")
    public LayoutPicturePath mPicturePath;

    @SerializedName("TargetInfo")
    public LayoutTargetInfo mTargetInfo;

    @SerializedName("DisplayDef")
    public String mDisplayDef;

    /**
     * A primitive, so a missing Order reads as 0.
     */
    @SerializedName("Order")
    public int mOrder;

    @SerializedName("Act")
    public String mAct;

    @SerializedName("Color")
    public String mColor;

    @SerializedName("PicHeight")
    public int mPicHeight;

    @SerializedName("PicWidth")
    public int mPicWidth;

    public String getAct() {
        return mAct;
    }

    public String getColor() {
        return mColor;
    }

    public String getDisplayDef() {
        return mDisplayDef;
    }

    public String getLink() {
        return mLink;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getPicHeight() {
        return mPicHeight;
    }

    public int getPicWidth() {
        return mPicWidth;
    }

    public LayoutPicturePath getPicturePath() {
        return mPicturePath;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    public String getSalePageId() {
        return mSalePageId;
    }

    public String getSlaveTitle() {
        return mSlaveTitle;
    }

    public BigDecimal getSuggestPrice() {
        return mSuggestPrice;
    }

    public LayoutTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mSlaveTitle);
        dest.writeString(this.mSalePageId);
        dest.writeString(this.mLink);
        // Both prices go through writeValue as tagged Serializable objects, so a null price is
        // kept as null.
        dest.writeValue(this.mPrice);
        dest.writeValue(this.mSuggestPrice);
        // The nested objects are written inline after a presence marker, so either may be null
        // and the reader builds only the ones that were written.
        dest.writeInt(this.mPicturePath != null ? 1 : 0);
        if (this.mPicturePath != null) {
            this.mPicturePath.writeToParcel(dest, flags);
        }
        dest.writeInt(this.mTargetInfo != null ? 1 : 0);
        if (this.mTargetInfo != null) {
            this.mTargetInfo.writeToParcel(dest, flags);
        }
        dest.writeString(this.mDisplayDef);
        dest.writeInt(this.mOrder);
        dest.writeString(this.mAct);
        dest.writeString(this.mColor);
        dest.writeInt(this.mPicHeight);
        dest.writeInt(this.mPicWidth);
    }

    public LayoutTemplateData() {

    }

    public LayoutTemplateData(@NonNull TemplateData data) {
        mTitle = data.title;
        mSlaveTitle = data.slaveTitle;
        mSalePageId = data.salePageId;
        mLink = data.link;
        // Null prices from the source become ZERO, matching the field defaults.
        mPrice = data.price != null ? data.price : BigDecimal.ZERO;
        mSuggestPrice = data.suggestPrice != null ? data.suggestPrice : BigDecimal.ZERO;
        // Each nested object is built only when the source has one. Otherwise the field stays
        // null, which writeToParcel encodes with a 0 flag.
        mPicturePath = data.picturePath == null
                ? null
                : new LayoutPicturePath(data.picturePath);

        mTargetInfo = data.targetInfo != null
                ? new LayoutTargetInfo(data.targetInfo)
                : null;

        mDisplayDef = data.displayDef;
        // The boxed source numbers are unboxed behind a null check: an order of null gives 0 and
        // an order of 3 gives 3. Picture height and width follow the same rule.
        mOrder = data.order == null ? 0 : data.order;
        mAct = data.act;
        mColor = data.color;
        mPicHeight = data.picHeight == null ? 0 : data.picHeight;
        mPicWidth = data.picWidth == null ? 0 : data.picWidth;
    }

    private LayoutTemplateData(Parcel in) {
        this.mTitle = in.readString();
        this.mSlaveTitle = in.readString();
        this.mSalePageId = in.readString();
        this.mLink = in.readString();
        this.mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mSuggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // Each flag decides whether nested fields follow. A 0 skips the read and leaves null, and
        // calling the CREATOR directly matches the inline write, which stores no class name.
        this.mPicturePath = in.readInt() != 0 ? LayoutPicturePath.CREATOR.createFromParcel(in) : null;
        this.mTargetInfo = in.readInt() != 0 ? LayoutTargetInfo.CREATOR.createFromParcel(in) : null;
        this.mDisplayDef = in.readString();
        this.mOrder = in.readInt();
        this.mAct = in.readString();
        this.mColor = in.readString();
        this.mPicHeight = in.readInt();
        this.mPicWidth = in.readInt();
    }

    public static final Creator<LayoutTemplateData> CREATOR = new Creator<LayoutTemplateData>() {
        @Override
        public LayoutTemplateData createFromParcel(Parcel source) {
            return new LayoutTemplateData(source);
        }

        @Override
        public LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };
}

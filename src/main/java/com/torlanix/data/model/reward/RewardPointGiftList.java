/*
 * Describes one gift in a reward point entry, mapped from JSON by Gson: name, image URL, point
 * value, id, and a barcode with its type string. Instances can be parceled one by one, and also as
 * elements of the gift list inside RewardPointDetailDatum, which rebuilds them through CREATOR.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointGiftList implements Parcelable{

    /**
     * Key mapping Json field
     */
    public static final String FIELD_BAR_CODE = "BarCode";
    public static final String FIELD_BAR_CODE_TYPE_DEF = "BarCodeTypeDef";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_POINT = "Point";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_BAR_CODE)
    public String mBarCode;

    @SerializedName(FIELD_BAR_CODE_TYPE_DEF)
    public String mBarCodeTypeDef;

    @SerializedName(FIELD_ID)
    public int mId;

    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;

    @SerializedName(FIELD_NAME)
    public String mName;

    /**
     * Gson reads this value as an int, so a missing Point key leaves it at 0.
     */
    @SerializedName(FIELD_POINT)
    public int mPoint;

    public String getBarCode() {
        return mBarCode;
    }

    public String getBarCodeTypeDef() {
        return mBarCodeTypeDef;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public int getPoint() {
        return mPoint;
    }

    public void setBarCode(String barCode) {
        mBarCode = barCode;
    }

    public void setBarCodeTypeDef(String barCodeTypeDef) {
        mBarCodeTypeDef = barCodeTypeDef;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPoint(int point) {
        mPoint = point;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is image URL, barcode type, point, id, barcode, name, and the constructor
        // reads the same order. Point and id are both ints and four fields are strings, so a
        // mismatch would swap values rather than fail.
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mBarCodeTypeDef);
        dest.writeInt(this.mPoint);
        dest.writeInt(this.mId);
        dest.writeString(this.mBarCode);
        dest.writeString(this.mName);
    }

    public RewardPointGiftList() {
    }

    /**
     * CREATOR calls this for each element when the enclosing detail datum reads its typed gift
     * list.
     */
    public RewardPointGiftList(Parcel in) {
        this.mImageUrl = in.readString();
        this.mBarCodeTypeDef = in.readString();
        this.mPoint = in.readInt();
        this.mId = in.readInt();
        this.mBarCode = in.readString();
        this.mName = in.readString();
    }

    /**
     * createTypedArrayList in RewardPointDetailDatum calls createFromParcel once per parceled
     * gift, and newArray serves Parcel's array reads.
     */
    public static final Parcelable.Creator<RewardPointGiftList> CREATOR = new Parcelable.Creator<RewardPointGiftList>() {
        @Override
        public RewardPointGiftList createFromParcel(Parcel source) {
            return new RewardPointGiftList(source);
        }

        @Override
        public RewardPointGiftList[] newArray(int size) {
            return new RewardPointGiftList[size];
        }
    };
}

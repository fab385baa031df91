/*
 * Describes one entry of the LocationList JSON array: a place with name, address, city and area
 * codes and names, coordinates, distance, phone numbers, opening times, several integer
 * attributes, images and a gallery list, all bound by Gson through the FIELD_* keys. Values keep
 * their JSON types, and coordinates and distance arrive as strings that nothing here converts.
 * writeToParcel and the Parcel constructor copy all thirty-three fields in one shared order, the
 * field declaration order, so adding or moving a field means changing both. LBSDatum reads lists
 * of these entries through CREATOR, and the only nested collection is a plain list of strings.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationList implements Parcelable {

    /**
     * JSON keys used by the SerializedName annotations below. The constants are alphabetical, but
     * the fields and the Parcel order follow a different sequence, so match entries by name, not
     * by position.
     */
    public static final String FIELD_ADDRESS = "Address";
    public static final String FIELD_AREA_ID = "AreaId";
    public static final String FIELD_AREA_NAME = "AreaName";
    public static final String FIELD_CITY_ID = "CityId";
    public static final String FIELD_CITY_NAME = "CityName";
    public static final String FIELD_CREDIT_CARD = "CreditCard";
    public static final String FIELD_DISTANCE = "Distance";
    public static final String FIELD_DOMESTIC = "Domestic";
    public static final String FIELD_END_DATE_TIME = "EndDateTime";
    public static final String FIELD_GALLERY = "Gallery";
    public static final String FIELD_GALLERY_COUNT = "GalleryCount";
    public static final String FIELD_GALLERY_LIST = "GalleryList";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_INTRODUCTION = "Introduction";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_MOBILE = "Mobile";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_NORMAL_TIME = "NormalTime";
    public static final String FIELD_OPERATION_TIME = "OperationTime";
    public static final String FIELD_PARKING = "Parking";
    public static final String FIELD_REMARK = "Remark";
    public static final String FIELD_SEQUENCE = "Sequence";
    public static final String FIELD_SHOP_ID = "ShopId";
    public static final String FIELD_START_DATE_TIME = "StartDateTime";
    public static final String FIELD_STATUS = "Status";
    public static final String FIELD_TEL = "Tel";
    public static final String FIELD_TEL_PREPEND = "TelPrepend";
    public static final String FIELD_UUID = "Uuid";
    public static final String FIELD_WEEKEND_TIME = "WeekendTime";
    public static final String FIELD_WIFI = "Wifi";
    public static final String FIELD_ZIP_CODE = "ZipCode";

    /**
     * Gallery and GalleryCount are single strings and GalleryList is a string list; nothing in
     * this class keeps the count in step with the list size.
     */
    @SerializedName(FIELD_GALLERY)
    public String mGallery;
    @SerializedName(FIELD_WEEKEND_TIME)
    public String mWeekendTime;
    @SerializedName(FIELD_STATUS)
    public String mStatus;
    @SerializedName(FIELD_ZIP_CODE)
    public String mZipCode;
    /**
     * Wifi, Parking, Domestic and CreditCard are ints, not booleans, so whatever integer the JSON
     * holds is kept and passed through the Parcel unchanged; an absent key gives 0.
     */
    @SerializedName(FIELD_WIFI)
    public int mWifi;
    @SerializedName(FIELD_START_DATE_TIME)
    public String mStartDateTime;
    /**
     * Latitude, Longitude and Distance are strings, so a caller needing numbers has to parse them,
     * and a null or non-numeric value is not caught here.
     */
    @SerializedName(FIELD_LATITUDE)
    public String mLatitude;
    @SerializedName(FIELD_MOBILE)
    public String mMobile;
    @SerializedName(FIELD_PARKING)
    public int mParking;
    /**
     * Tel, TelPrepend and Mobile are separate strings that this class never joins.
     */
    @SerializedName(FIELD_TEL)
    public String mTel;
    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;
    @SerializedName(FIELD_SEQUENCE)
    public int mSequence;
    @SerializedName(FIELD_UUID)
    public String mUuid;
    @SerializedName(FIELD_CITY_NAME)
    public String mCityName;
    @SerializedName(FIELD_LONGITUDE)
    public String mLongitude;
    @SerializedName(FIELD_GALLERY_COUNT)
    public String mGalleryCount;
    @SerializedName(FIELD_DOMESTIC)
    public int mDomestic;
    /**
     * CityId and AreaId are strings while ShopId and Id are ints, so they use different Parcel
     * calls; changing a field's type means changing both writeToParcel and the constructor.
     */
    @SerializedName(FIELD_CITY_ID)
    public String mCityId;
    @SerializedName(FIELD_SHOP_ID)
    public int mShopId;
    @SerializedName(FIELD_ID)
    public int mId;
    @SerializedName(FIELD_DISTANCE)
    public String mDistance;
    @SerializedName(FIELD_AREA_NAME)
    public String mAreaName;
    @SerializedName(FIELD_END_DATE_TIME)
    public String mEndDateTime;
    /**
     * Operation, normal and weekend times are kept as free strings without parsing.
     */
    @SerializedName(FIELD_OPERATION_TIME)
    public String mOperationTime;
    @SerializedName(FIELD_CREDIT_CARD)
    public int mCreditCard;
    @SerializedName(FIELD_TEL_PREPEND)
    public String mTelPrepend;
    @SerializedName(FIELD_ADDRESS)
    public String mAddress;
    @SerializedName(FIELD_NORMAL_TIME)
    public String mNormalTime;
    /**
     * Gson fills this from a JSON array of strings; if the key is absent it stays null.
     */
    @SerializedName(FIELD_GALLERY_LIST)
    public ArrayList<String> mGalleryLists;
    @SerializedName(FIELD_REMARK)
    public String mRemark;
    @SerializedName(FIELD_NAME)
    public String mName;
    @SerializedName(FIELD_AREA_ID)
    public String mAreaId;
    @SerializedName(FIELD_INTRODUCTION)
    public String mIntroduction;

    /**
     * Gson creates instances through this no-arg constructor and then sets fields by key.
     */
    public LocationList() {
    }

    /**
     * The accessors below only read and assign fields, with no validation; the public fields can
     * also be set directly.
     */
    public String getAddress() {
        return mAddress;
    }

    public String getAreaId() {
        return mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getCreditCard() {
        return mCreditCard;
    }

    public String getDistance() {
        return mDistance;
    }

    public int getDomestic() {
        return mDomestic;
    }

    public String getEndDateTime() {
        return mEndDateTime;
    }

    public String getGallery() {
        return mGallery;
    }

    public String getGalleryCount() {
        return mGalleryCount;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<String> getGalleryLists() {
        return mGalleryLists;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getName() {
        return mName;
    }

    public String getNormalTime() {
        return mNormalTime;
    }

    public String getOperationTime() {
        return mOperationTime;
    }

    public int getParking() {
        return mParking;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getSequence() {
        return mSequence;
    }

    public int getShopId() {
        return mShopId;
    }

    public String getStartDateTime() {
        return mStartDateTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTel() {
        return mTel;
    }

    public String getTelPrepend() {
        return mTelPrepend;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getWeekendTime() {
        return mWeekendTime;
    }

    public int getWifi() {
        return mWifi;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setAreaId(String mAreaId) {
        this.mAreaId = mAreaId;
    }

    public void setAreaName(String mAreaName) {
        this.mAreaName = mAreaName;
    }

    public void setCityId(String mCityId) {
        this.mCityId = mCityId;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public void setCreditCard(int mCreditCard) {
        this.mCreditCard = mCreditCard;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public void setDomestic(int mDomestic) {
        this.mDomestic = mDomestic;
    }

    public void setEndDateTime(String mEndDateTime) {
        this.mEndDateTime = mEndDateTime;
    }

    public void setGallery(String mGallery) {
        this.mGallery = mGallery;
    }

    public void setGalleryCount(String mGalleryCount) {
        this.mGalleryCount = mGalleryCount;
    }

    /**
     * Keeps the given list reference without copying, so later edits to the caller's list show
     * here.
     */
    public void setGalleryLists(ArrayList<String> mGalleryLists) {
        this.mGalleryLists = mGalleryLists;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setIntroduction(String mIntroduction) {
        this.mIntroduction = mIntroduction;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setNormalTime(String mNormalTime) {
        this.mNormalTime = mNormalTime;
    }

    public void setOperationTime(String mOperationTime) {
        this.mOperationTime = mOperationTime;
    }

    public void setParking(int mParking) {
        this.mParking = mParking;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public void setSequence(int mSequence) {
        this.mSequence = mSequence;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public void setStartDateTime(String mStartDateTime) {
        this.mStartDateTime = mStartDateTime;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setTel(String mTel) {
        this.mTel = mTel;
    }

    public void setTelPrepend(String mTelPrepend) {
        this.mTelPrepend = mTelPrepend;
    }

    public void setUuid(String mUuid) {
        this.mUuid = mUuid;
    }

    public void setWeekendTime(String mWeekendTime) {
        this.mWeekendTime = mWeekendTime;
    }

    public void setWifi(int mWifi) {
        this.mWifi = mWifi;
    }

    public void setZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mGallery);
        dest.writeString(this.mWeekendTime);
        dest.writeString(this.mStatus);
        dest.writeString(this.mZipCode);
        dest.writeInt(this.mWifi);
        dest.writeString(this.mStartDateTime);
        dest.writeString(this.mLatitude);
        dest.writeString(this.mMobile);
        dest.writeInt(this.mParking);
        dest.writeString(this.mTel);
        dest.writeString(this.mImageUrl);
        dest.writeInt(this.mSequence);
        dest.writeString(this.mUuid);
        dest.writeString(this.mCityName);
        dest.writeString(this.mLongitude);
        dest.writeString(this.mGalleryCount);
        dest.writeInt(this.mDomestic);
        dest.writeString(this.mCityId);
        dest.writeInt(this.mShopId);
        dest.writeInt(this.mId);
        dest.writeString(this.mDistance);
        dest.writeString(this.mAreaName);
        dest.writeString(this.mEndDateTime);
        dest.writeString(this.mOperationTime);
        dest.writeInt(this.mCreditCard);
        dest.writeString(this.mTelPrepend);
        dest.writeString(this.mAddress);
        dest.writeString(this.mNormalTime);
        // writeList stores a length and then each element with a type tag; a null list is written
        // as length -1.
        dest.writeList(this.mGalleryLists);
        dest.writeString(this.mRemark);
        dest.writeString(this.mName);
        dest.writeString(this.mAreaId);
        dest.writeString(this.mIntroduction);
    }

    /**
     * Must read in exactly the order writeToParcel writes. A skipped or extra read of a string
     * here would leave each later read on another field's data, for example mWifi taking part of
     * mZipCode's string as its int.
     */
    public LocationList(Parcel in) {
        this.mGallery = in.readString();
        this.mWeekendTime = in.readString();
        this.mStatus = in.readString();
        this.mZipCode = in.readString();
        this.mWifi = in.readInt();
        this.mStartDateTime = in.readString();
        this.mLatitude = in.readString();
        this.mMobile = in.readString();
        this.mParking = in.readInt();
        this.mTel = in.readString();
        this.mImageUrl = in.readString();
        this.mSequence = in.readInt();
        this.mUuid = in.readString();
        this.mCityName = in.readString();
        this.mLongitude = in.readString();
        this.mGalleryCount = in.readString();
        this.mDomestic = in.readInt();
        this.mCityId = in.readString();
        this.mShopId = in.readInt();
        this.mId = in.readInt();
        this.mDistance = in.readString();
        this.mAreaName = in.readString();
        this.mEndDateTime = in.readString();
        this.mOperationTime = in.readString();
        this.mCreditCard = in.readInt();
        this.mTelPrepend = in.readString();
        this.mAddress = in.readString();
        this.mNormalTime = in.readString();
        // Reads the list at the same position writeList put it; a length of -1 gives null, so a
        // null gallery list stays null, unlike LBSDatum's typed lists.
        this.mGalleryLists = in.readArrayList(String.class.getClassLoader());
        this.mRemark = in.readString();
        this.mName = in.readString();
        this.mAreaId = in.readString();
        this.mIntroduction = in.readString();
    }

    /**
     * LBSDatum passes this CREATOR to readTypedList to rebuild each location entry.
     */
    public static final Creator<LocationList> CREATOR = new Creator<LocationList>() {
        @Override
        public LocationList createFromParcel(Parcel source) {
            return new LocationList(source);
        }

        @Override
        public LocationList[] newArray(int size) {
            return new LocationList[size];
        }
    };
}

/*
 * Holds one location entry, such as a shop's address, contact numbers, hours, coordinates and
 * gallery images, filled by Gson from JSON and passed between Android components as a Parcelable.
 * Gson matches JSON keys to the public fields through the FIELD_ constants in each
 * @SerializedName. writeToParcel writes every field in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR is the entry point Android calls to
 * rebuild instances. The getters and setters read and assign the same public fields directly, with
 * no checks or conversion.
 */
package com.torlanix.data.model.o2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationListItem implements Parcelable {

    public static final String FIELD_WEEKEND_TIME = "WeekendTime";
    public static final String FIELD_STATUS = "Status";
    public static final String FIELD_ZIP_CODE = "ZipCode";
    public static final String FIELD_WIFI = "Wifi";
    public static final String FIELD_START_DATE_TIME = "StartDateTime";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_MOBILE = "Mobile";
    public static final String FIELD_PARKING = "Parking";
    public static final String FIELD_TEL = "Tel";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_SEQUENCE = "Sequence";
    public static final String FIELD_UUID = "Uuid";
    public static final String FIELD_CITY_NAME = "CityName";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_DOMESTIC = "Domestic";
    public static final String FIELD_CITY_ID = "CityId";
    public static final String FIELD_SHOP_ID = "ShopId";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_AREA_NAME = "AreaName";
    public static final String FIELD_END_DATE_TIME = "EndDateTime";
    public static final String FIELD_OPERATION_TIME = "OperationTime";
    public static final String FIELD_CREDIT_CARD = "CreditCard";
    public static final String FIELD_TEL_PREPEND = "TelPrepend";
    public static final String FIELD_ADDRESS = "Address";
    public static final String FIELD_NORMAL_TIME = "NormalTime";
    public static final String FIELD_GALLERY_LIST = "GalleryList";
    public static final String FIELD_REMARK = "Remark";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_AREA_ID = "AreaId";
    public static final String FIELD_INTRODUCTION = "Introduction";

    /**
     * Android calls this to rebuild items from a parcel and to size typed arrays; createFromParcel
     * hands the parcel straight to the constructor, so it depends on the same read order.
     */
    public static final Creator<LocationListItem> CREATOR = new Creator<LocationListItem>() {
        @Override
        public LocationListItem createFromParcel(Parcel parcel) {
            return new LocationListItem(parcel);
        }

        @Override
        public LocationListItem[] newArray(int i) {
            return new LocationListItem[i];
        }
    };

    /**
     * When a key is missing from the JSON, Gson leaves the field at its Java default: null for the
     * String fields and 0 for the int fields, so a 0 here can mean either an absent key or a real
     * zero.
     */
    @SerializedName(FIELD_WEEKEND_TIME)
    public String mWeekendTime;

    @SerializedName(FIELD_STATUS)
    public String mStatus;

    @SerializedName(FIELD_ZIP_CODE)
    public int mZipCode;

    @SerializedName(FIELD_WIFI)
    public int mWifi;

    @SerializedName(FIELD_START_DATE_TIME)
    public String mStartDateTime;

    /**
     * Latitude and longitude are kept as strings exactly as received, so any caller doing map math
     * must parse them and handle null or malformed text itself.
     */
    @SerializedName(FIELD_LATITUDE)
    public String mLatitude;

    @SerializedName(FIELD_MOBILE)
    public String mMobile;

    @SerializedName(FIELD_PARKING)
    public int mParking;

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

    @SerializedName(FIELD_DOMESTIC)
    public int mDomestic;

    @SerializedName(FIELD_CITY_ID)
    public int mCityId;

    @SerializedName(FIELD_SHOP_ID)
    public int mShopId;

    @SerializedName(FIELD_ID)
    public int mId;

    @SerializedName(FIELD_AREA_NAME)
    public String mAreaName;

    @SerializedName(FIELD_END_DATE_TIME)
    public String mEndDateTime;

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
     * Declared as ArrayList rather than List so the value can go straight to Parcel.readArrayList
     * and writeList, which work on that type.
     */
    @SerializedName(FIELD_GALLERY_LIST)
    public ArrayList<String> mGalleryLists;

    @SerializedName(FIELD_REMARK)
    public String mRemark;

    @SerializedName(FIELD_NAME)
    public String mName;

    @SerializedName(FIELD_AREA_ID)
    public int mAreaId;

    @SerializedName(FIELD_INTRODUCTION)
    public String mIntroduction;

    /**
     * A parcel carries no field names, only values in sequence, so these reads must mirror
     * writeToParcel one for one; for example, swapping the mZipCode and mWifi reads would silently
     * swap those two values, and putting a readString where a readInt was written would misread
     * every field after it.
     */
    public LocationListItem(Parcel in) {
        mWeekendTime = in.readString();
        mStatus = in.readString();
        mZipCode = in.readInt();
        mWifi = in.readInt();
        mStartDateTime = in.readString();
        mLatitude = in.readString();
        mMobile = in.readString();
        mParking = in.readInt();
        mTel = in.readString();
        mImageUrl = in.readString();
        mSequence = in.readInt();
        mUuid = in.readString();
        mCityName = in.readString();
        mLongitude = in.readString();
        mDomestic = in.readInt();
        mCityId = in.readInt();
        mShopId = in.readInt();
        mId = in.readInt();
        mAreaName = in.readString();
        mEndDateTime = in.readString();
        mOperationTime = in.readString();
        mCreditCard = in.readInt();
        mTelPrepend = in.readString();
        mAddress = in.readString();
        mNormalTime = in.readString();

        // readArrayList needs a class loader to restore typed elements; String's loader is enough
        // because the list holds only strings, and a list written as null comes back as null.
        mGalleryLists = in.readArrayList(String.class.getClassLoader());

        mRemark = in.readString();
        mName = in.readString();
        mAreaId = in.readInt();
        mIntroduction = in.readString();
    }

    /**
     * The getters return the stored references, so getGalleryLists hands back the live list, and
     * changes a caller makes to it also change this item.
     */
    public String getAddress() {
        return mAddress;
    }

    public int getAreaId() {
        return mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public int getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getCreditCard() {
        return mCreditCard;
    }

    public int getDomestic() {
        return mDomestic;
    }

    public String getEndDateTime() {
        return mEndDateTime;
    }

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

    public int getZipCode() {
        return mZipCode;
    }

    /**
     * The setters assign without validation, and the new value is what the next writeToParcel
     * sends.
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    public void setAreaId(int areaId) {
        mAreaId = areaId;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    public void setCityId(int cityId) {
        mCityId = cityId;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setCreditCard(int creditCard) {
        mCreditCard = creditCard;
    }

    public void setDomestic(int domestic) {
        mDomestic = domestic;
    }

    public void setEndDateTime(String endDateTime) {
        mEndDateTime = endDateTime;
    }

    public void setGalleryLists(ArrayList<String> galleryLists) {
        mGalleryLists = galleryLists;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNormalTime(String normalTime) {
        mNormalTime = normalTime;
    }

    public void setOperationTime(String operationTime) {
        mOperationTime = operationTime;
    }

    public void setParking(int parking) {
        mParking = parking;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    public void setShopId(int shopId) {
        mShopId = shopId;
    }

    public void setStartDateTime(String startDateTime) {
        mStartDateTime = startDateTime;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTel(String tel) {
        mTel = tel;
    }

    public void setTelPrepend(String telPrepend) {
        mTelPrepend = telPrepend;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public void setWeekendTime(String weekendTime) {
        mWeekendTime = weekendTime;
    }

    public void setWifi(int wifi) {
        mWifi = wifi;
    }

    public void setZipCode(int zipCode) {
        mZipCode = zipCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only case that would require a flag
     * here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(mWeekendTime);
        dest.writeString(mStatus);
        dest.writeInt(mZipCode);
        dest.writeInt(mWifi );
        dest.writeString(mStartDateTime);
        dest.writeString(mLatitude);
        dest.writeString(mMobile);
        dest.writeInt(mParking);
        dest.writeString(mTel);
        dest.writeString(mImageUrl);
        dest.writeInt(mSequence);
        dest.writeString(mUuid);
        dest.writeString(mCityName);
        dest.writeString(mLongitude);
        dest.writeInt(mDomestic);
        dest.writeInt(mCityId);
        dest.writeInt(mShopId);
        dest.writeInt(mId);
        dest.writeString(mAreaName);
        dest.writeString(mEndDateTime);
        dest.writeString(mOperationTime);
        dest.writeInt(mCreditCard);
        dest.writeString(mTelPrepend);
        dest.writeString(mAddress);
        dest.writeString(mNormalTime);
        // writeList records the list's length and then each element with a type tag; a null list
        // is written as a length of -1, which readArrayList turns back into null.
        dest.writeList(mGalleryLists);
        dest.writeString(mRemark);
        dest.writeString(mName);
        dest.writeInt(mAreaId);
        dest.writeString(mIntroduction);

    }

}

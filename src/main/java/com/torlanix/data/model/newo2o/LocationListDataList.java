/*
 * Holds one store location record that Gson fills from the JSON keys declared as constants at the
 * end of the class, and that Android can pass between components as a Parcelable. Every serialized
 * field is public and also has a plain getter and setter, so direct access and accessors always
 * see the same value. writeToParcel and the Parcel constructor stream every field in one fixed
 * sequence that differs from the declaration order, so the two lists must be edited together.
 * CREATOR rebuilds instances through that constructor, which is how a parceled record becomes an
 * object again.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

public class LocationListDataList implements Parcelable {

    /**
     * 店舖地址
     */
    @SerializedName(FIELD_ADDRESS)
    public String mAddress;

    /**
     * The int fields in this class hold whatever number the JSON gives; when a key is absent, Gson
     * leaves the Java default of 0.
     */
    @SerializedName(FIELD_AREA_ID)
    public int mAreaId;

    @SerializedName(FIELD_AREA_NAME)
    public String mAreaName;

    /**
     * 縣市 Id
     */
    @SerializedName(FIELD_CITY_ID)
    public int mCityId;

    /**
     * 縣市名稱
     */
    @SerializedName(FIELD_CITY_NAME)
    public String mCityName;

    @SerializedName(FIELD_CREDIT_CARD)
    public int mCreditCard;

    /**
     * Distance is kept as text, not as a number, and is copied as given from JSON or setDistance.
     */
    @SerializedName(FIELD_DISTANCE)
    public String mDistance;

    @SerializedName(FIELD_DOMESTIC)
    public int mDomestic;

    /**
     * 結束時間
     */
    @SerializedName(FIELD_END_DATE_TIME)
    public String mEndDateTime;

    @SerializedName(FIELD_GALLERY)
    public String mGallery;

    /**
     * 圖片數目
     */
    @SerializedName(FIELD_GALLERY_COUNT)
    public String mGalleryCount;

    /**
     * Gson builds this ArrayList from a JSON array of strings; it stays null when the key is
     * absent.
     */
    @SerializedName(FIELD_GALLERY_LIST)
    public ArrayList<String> mGalleryLists;

    @SerializedName(FIELD_ID)
    public int mId;

    /**
     * 圖片 url
     */
    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;

    /**
     * 店舖介紹
     */
    @SerializedName(FIELD_INTRODUCTION)
    public String mIntroduction;

    /**
     * Unlike the other two Boolean flags, this one has no initializer, so it is null when the JSON
     * lacks the key, and unboxing it into a boolean would then throw NullPointerException.
     */
    @SerializedName(FIELD_ISAVAILABLELOCATIONPICKUP)
    public Boolean mIsAvailableLocationPickup;

    /**
     * 是否刪除
     */
    @SerializedName(FIELD_IS_DELETE)
    public boolean mIsDelete;

    /**
     * 是否啟用門市
     */
    @SerializedName(FIELD_IS_ENABLE_RETAIL_STORE)
    public Boolean mIsEnableRetailStore = false;

    /**
     * 是否隱藏門市
     */
    @SerializedName(FIELD_IS_INVISIBLE_LOCATION)
    public boolean mIsInvisible;

    /**
     * 是否接受旅遊卡
     */
    @SerializedName(FIELD_ACCEPTRAVELCARD)
    public Boolean mIsAcceptTravelCard = false;

    /**
     * 緯度
     */
    @SerializedName(FIELD_LATITUDE)
    public String mLatitude;

    /**
     * 經度
     */
    @SerializedName(FIELD_LONGITUDE)
    public String mLongitude;

    @SerializedName(FIELD_MOBILE)
    public String mMobile;

    /**
     * 店舖名字
     */
    @SerializedName(FIELD_NAME)
    public String mName;

    @SerializedName(FIELD_NORMAL_TIME)
    public String mNormalTime;

    @SerializedName(FIELD_OPERATION_TIME)
    public String mOperationTime;

    /**
     * 外部門市編號
     */
    @SerializedName(FIELD_OUTER_LOCATION_CODE)
    public String mOuterLocationCode;

    @SerializedName(FIELD_PARKING)
    public int mParking;

    /**
     * 備註
     */
    @SerializedName(FIELD_REMARK)
    public String mRemark;

    @SerializedName(FIELD_SEQUENCE)
    public int mSequence;

    /**
     * 店舖 Id
     */
    @SerializedName(FIELD_SHOP_ID)
    public int mShopId;

    @SerializedName(FIELD_START_DATE_TIME)
    public String mStartDateTime;

    /**
     * Status is a free string here; no values are checked or converted by this class.
     */
    @SerializedName(FIELD_STATUS)
    public String mStatus;

    /**
     * 電話號碼
     */
    @SerializedName(FIELD_TEL)
    public String mTel;

    @SerializedName(FIELD_TEL_PREPEND)
    public String mTelPrepend;

    public int mType;

    @SerializedName(FIELD_UUID)
    public String mUuid;

    @SerializedName(FIELD_WEEKEND_TIME)
    public String mWeekendTime;

    @SerializedName(FIELD_WIFI)
    public int mWifi;

    @SerializedName(FIELD_ZIP_CODE)
    public int mZipCode;

    /**
     * Gson calls this no-arg constructor, so the false initializers on mIsEnableRetailStore and
     * mIsAcceptTravelCard hold whenever the JSON omits those keys.
     */
    public LocationListDataList() {}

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
     * Returns the live list reference, not a copy, so a caller that adds or removes entries
     * changes this object and what it later parcels.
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

    /**
     * Returns the boxed value, which may be null as noted on the field; check before using it as a
     * boolean.
     */
    public Boolean getIsAvailableLocationPickup() {
        return mIsAvailableLocationPickup;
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

    /**
     * Null when neither the JSON nor setOuterLocationCode supplied a value.
     */
    @Nullable
    public String getOuterLocationCode() {
        return mOuterLocationCode;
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

    public int getType() {
        return mType;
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
     * Bound to the JSON key AcceptTravelCard, which lacks the Is prefix the field name carries.
     */
    public Boolean isAcceptTravelCard() {
        return mIsAcceptTravelCard;
    }

    public boolean isDelete() {
        return mIsDelete;
    }

    public Boolean isEnableRetailStore() {
        return mIsEnableRetailStore;
    }

    /**
     * Bound to the JSON key IsInvisibleLocation, not to a key named after the field.
     */
    public boolean isInvisible() {
        return this.mIsInvisible;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setAreaId(int areaId) {
        this.mAreaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.mAreaName = areaName;
    }

    public void setCityId(int cityId) {
        this.mCityId = cityId;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public void setCreditCard(int creditCard) {
        this.mCreditCard = creditCard;
    }

    /**
     * The annotation marks the intended visibility as private, so lint flags calls from non-test
     * code outside this class.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setDelete(boolean delete) {
        this.mIsDelete = delete;
    }

    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    public void setDomestic(int domestic) {
        this.mDomestic = domestic;
    }

    public void setEndDateTime(String endDateTime) {
        this.mEndDateTime = endDateTime;
    }

    public void setGallery(String gallery) {
        this.mGallery = gallery;
    }

    public void setGalleryCount(String galleryCount) {
        this.mGalleryCount = galleryCount;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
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

    /**
     * Accepts null; getOuterLocationCode then returns null.
     */
    public void setOuterLocationCode(String outerLocationCode) {
        mOuterLocationCode = outerLocationCode;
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

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    public void setWeekendTime(String mWeekendTime) {
        this.mWeekendTime = mWeekendTime;
    }

    public void setWifi(int wifi) {
        this.mWifi = wifi;
    }

    public void setZipCode(int ZipCode) {
        this.mZipCode = ZipCode;
    }


    /**
     * Returns 0 because no field is a file descriptor, so no special contents are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores no field names, only values in sequence, so the constructor must read in
     * exactly this order; inserting, removing or reordering one write without the matching read
     * shifts every later value, for example making readInt consume bytes that were written as a
     * string. flags goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so absent strings survive
        // the round trip.
        dest.writeString(this.mGallery);
        dest.writeString(this.mWeekendTime);
        dest.writeString(this.mStatus);
        dest.writeInt(this.mZipCode);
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
        dest.writeInt(this.mCityId);
        dest.writeInt(this.mShopId);
        dest.writeInt(this.mId);
        dest.writeString(this.mAreaName);
        dest.writeString(this.mEndDateTime);
        dest.writeString(this.mOperationTime);
        dest.writeInt(this.mCreditCard);
        dest.writeString(this.mTelPrepend);
        dest.writeString(this.mAddress);
        dest.writeString(this.mNormalTime);
        // writeStringList writes the size and then each string, and writes -1 for a null list.
        dest.writeStringList(this.mGalleryLists);
        dest.writeString(this.mRemark);
        dest.writeString(this.mName);
        dest.writeInt(this.mAreaId);
        dest.writeString(this.mIntroduction);
        dest.writeString(this.mDistance);
        // writeValue prefixes a type tag, so a null Boolean survives the round trip, which a
        // single byte could not represent.
        dest.writeValue(this.mIsAvailableLocationPickup);
        dest.writeValue(this.mIsAcceptTravelCard);
        dest.writeValue(this.mIsEnableRetailStore);
        // Primitive booleans go as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsInvisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.mOuterLocationCode);
        dest.writeInt(this.mType);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public LocationListDataList(Parcel in) {
        this.mGallery = in.readString();
        this.mWeekendTime = in.readString();
        this.mStatus = in.readString();
        this.mZipCode = in.readInt();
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
        this.mCityId = in.readInt();
        this.mShopId = in.readInt();
        this.mId = in.readInt();
        this.mAreaName = in.readString();
        this.mEndDateTime = in.readString();
        this.mOperationTime = in.readString();
        this.mCreditCard = in.readInt();
        this.mTelPrepend = in.readString();
        this.mAddress = in.readString();
        this.mNormalTime = in.readString();
        // Returns null when -1 was written for a null list, otherwise a new ArrayList with the
        // same strings.
        this.mGalleryLists = in.createStringArrayList();
        this.mRemark = in.readString();
        this.mName = in.readString();
        this.mAreaId = in.readInt();
        this.mIntroduction = in.readString();
        this.mDistance = in.readString();
        // readValue takes a class loader; Boolean's is enough for a boxed value, and the cast
        // restores the Boolean type, null included.
        this.mIsAvailableLocationPickup = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIsAcceptTravelCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIsEnableRetailStore = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte reads as true, which covers the 1 written for true.
        this.mIsDelete = in.readByte() != 0;
        this.mIsInvisible = in.readByte() != 0;
        this.mOuterLocationCode = in.readString();
        this.mType = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparcelling, for
     * instance from Intent extras or Parcel.readParcelable, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LocationListDataList> CREATOR = new Parcelable.Creator<LocationListDataList>() {
        @Override
        public LocationListDataList createFromParcel(Parcel source) {
            return new LocationListDataList(source);
        }

        @Override
        public LocationListDataList[] newArray(int size) {
            return new LocationListDataList[size];
        }
    };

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
    public static final String FIELD_ISAVAILABLELOCATIONPICKUP = "IsAvailableLocationPickup";
    /**
     * Lacks the Is prefix that neighbouring keys such as IsDelete use, so renaming the field must
     * not change this value.
     */
    public static final String FIELD_ACCEPTRAVELCARD = "AcceptTravelCard";
    public static final String FIELD_IS_DELETE = "IsDelete";
    public static final String FIELD_IS_ENABLE_RETAIL_STORE = "IsEnableRetailStore";
    /**
     * Bound to mIsInvisible, so the JSON key carries the extra word Location that the field name
     * drops.
     */
    public static final String FIELD_IS_INVISIBLE_LOCATION = "IsInvisibleLocation";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_MOBILE = "Mobile";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_NORMAL_TIME = "NormalTime";
    public static final String FIELD_OPERATION_TIME = "OperationTime";
    public static final String FIELD_OUTER_LOCATION_CODE = "OuterLocationCode";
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
}

/*
 * Holds one store location (name, address, phone, coordinates and opening hours), parsed by Gson
 * from the keys in the FIELD_ constants and passed between Android components as a Parcelable. The
 * constants feed the @SerializedName annotations, so changing a constant's value changes the JSON
 * key Gson matches. The parcel layout follows neither the declaration order nor the constant
 * order. writeToParcel and the Parcel constructor still use the same sequence and must be kept in
 * step.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 儲存每一項門市資料的物件
 */
public class LocationList implements Parcelable {

    /**
     * Each Constant Field defines the Key of the Location List Object's field.
     * <p>
     * PropertyIndex
     * <p>
     * Id, CityId, CityName, Name, Address, Tel, TelPrepend, Latitude, Longitude, OperationTime,
     * NormalTime, WeekendTime
     */
    public static final String FIELD_ID = "Id";
    public static final String FIELD_CITY_ID = "CityId";
    public static final String FIELD_CITY_NAME = "CityName";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_ADDRESS = "Address";
    public static final String FIELD_TEL = "Tel";
    public static final String FIELD_TEL_PREPEND = "TelPrepend";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_OPERATION_TIME = "OperationTime";
    public static final String FIELD_NORMAL_TIME = "NormalTime";
    public static final String FIELD_WEEKEND_TIME = "WeekendTime";

    @SerializedName(FIELD_NAME)
    public String mName;

    @SerializedName(FIELD_TEL)
    public String mTel;

    @SerializedName(FIELD_TEL_PREPEND)
    public String mTelPrepend;

    @SerializedName(FIELD_OPERATION_TIME)
    public String mOperationTime;

    @SerializedName(FIELD_ADDRESS)
    public String mAddress;

    /**
     * Id, CityId, Latitude and Longitude are primitives, so a missing key leaves 0 or 0.0, and a
     * stored 0 cannot be told apart from an absent value.
     */
    @SerializedName(FIELD_ID)
    public int mId;

    @SerializedName(FIELD_CITY_ID)
    public int mCityId;

    @SerializedName(FIELD_CITY_NAME)
    public String mCityName;

    @SerializedName(FIELD_LATITUDE)
    public double mLatitude;

    @SerializedName(FIELD_LONGITUDE)
    public double mLongitude;

    @SerializedName(FIELD_NORMAL_TIME)
    public String mNormalTime;

    @SerializedName(FIELD_WEEKEND_TIME)
    public String mWeekendTime;

    public LocationList() {
    }

    /**
     * Reads in the order latitude, weekend time, city name, longitude, phone prefix, address,
     * normal time, city id, id, phone, name, operation time, matching writeToParcel. Swapping two
     * strings would still read without error but put values in the wrong fields, while reading a
     * string where a double was written misaligns every later read.
     */
    public LocationList(Parcel in) {
        mLatitude = in.readDouble();
        mWeekendTime = in.readString();
        mCityName = in.readString();
        mLongitude = in.readDouble();
        mTelPrepend = in.readString();
        mAddress = in.readString();
        mNormalTime = in.readString();
        mCityId = in.readInt();
        mId = in.readInt();
        mTel = in.readString();
        mName = in.readString();
        mOperationTime = in.readString();
    }

    public String getAddress() {
        return mAddress;
    }

    public int getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getId() {
        return mId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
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

    public String getTel() {
        return mTel;
    }

    public String getTelPrepend() {
        return mTelPrepend;
    }

    public String getWeekendTime() {
        return mWeekendTime;
    }

    /**
     * Setters do no checking, so for example a latitude of 200.0 is stored as given.
     */
    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setCityId(int cityId) {
        this.mCityId = cityId;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNormalTime(String normalTime) {
        this.mNormalTime = normalTime;
    }

    public void setOperationTime(String operationTime) {
        this.mOperationTime = operationTime;
    }

    public void setTel(String tel) {
        this.mTel = tel;
    }

    public void setTelPrepend(String telPrepend) {
        this.mTelPrepend = telPrepend;
    }

    public void setWeekendTime(String weekendTime) {
        this.mWeekendTime = weekendTime;
    }

    /**
     * No file descriptors in the parcel, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives go through writeDouble and writeInt with no null marker; strings go through
        // writeString, which keeps null.
        dest.writeDouble(this.mLatitude);
        dest.writeString(this.mWeekendTime);
        dest.writeString(this.mCityName);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mTelPrepend);
        dest.writeString(this.mAddress);
        dest.writeString(this.mNormalTime);
        // cityId is written before id and the constructor reads them in that order; swapping only
        // one side silently exchanges the two values.
        dest.writeInt(this.mCityId);
        dest.writeInt(this.mId);
        dest.writeString(this.mTel);
        dest.writeString(this.mName);
        dest.writeString(this.mOperationTime);
    }

    /**
     * Lets the framework, and createTypedArrayList in LocationListForPickUpData, rebuild
     * LocationList entries.
     */
    public static final Creator<LocationList> CREATOR = new Creator<LocationList>() {
        @Override
        public LocationList createFromParcel(Parcel in) {
            return new LocationList(in);
        }

        @Override
        public LocationList[] newArray(int size) {
            return new LocationList[size];
        }
    };
}

/*
 * Holds the last-trade timestamps and trade sums for the mobile and location channels, plus a
 * data-updated timestamp. Gson maps each field from the JSON key in its FIELD_ constant. The
 * Parcel form interleaves strings and tagged BigDecimals in the order mobile time, mobile sum,
 * location time, location sum, updated time. The timestamps stay as raw strings, and nothing here
 * parses them.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradesInfo implements Parcelable {

    /**
     * The constants are listed in a different order from the fields; each field is paired with its
     * key by name in its own annotation, not by position.
     */
    public static final String FIELD_LAST_MOBILE_TRADES_DATE_TIME = "LastMobileTradesDateTime";
    public static final String FIELD_LAST_LOCATION_TRADES_DATE_TIME = "LastLocationTradesDateTime";
    public static final String FIELD_LAST_TRADES_DATA_UPDATED_DATE_TIME = "LastTradesDataUpdatedDateTime";
    public static final String FIELD_MOBILE_TRADES_SUM = "MobileTradesSum";
    public static final String FIELD_LOCATION_TRADES_SUM = "LocationTradesSum";

    @SerializedName(FIELD_LAST_MOBILE_TRADES_DATE_TIME)
    public String mLastMobileTradesDateTime;

    @SerializedName(FIELD_MOBILE_TRADES_SUM)
    public BigDecimal mMobileTradesSum;

    @SerializedName(FIELD_LAST_LOCATION_TRADES_DATE_TIME)
    public String mLastLocationTradesDateTime;

    @SerializedName(FIELD_LOCATION_TRADES_SUM)
    public BigDecimal mLocationTradesSum;

    @SerializedName(FIELD_LAST_TRADES_DATA_UPDATED_DATE_TIME)
    public String mLastTradesDataUpdatedDateTime;

    /**
     * Both sums start at zero for a new instance. Gson builds objects through a no-arg constructor
     * when one exists, so a response that lacks a sum key keeps zero rather than null.
     */
    public TradesInfo() {
        // The chained assignment gives both fields the same BigDecimal.ZERO instance, and
        // BigDecimal's immutability allows that sharing.
        this.mMobileTradesSum = this.mLocationTradesSum = BigDecimal.ZERO;
    }

    public String getLastLocationTradesDateTime() {
        return mLastLocationTradesDateTime;
    }

    public String getLastMobileTradesDateTime() {
        return mLastMobileTradesDateTime;
    }

    public String getLastTradesDataUpdatedDateTime() {
        return mLastTradesDataUpdatedDateTime;
    }

    public BigDecimal getLocationTradesSum() {
        return mLocationTradesSum;
    }

    public BigDecimal getMobileTradesSum() {
        return mMobileTradesSum;
    }

    public void setLastLocationTradesDateTime(String lastLocationTradesDateTime) {
        this.mLastLocationTradesDateTime = lastLocationTradesDateTime;
    }

    public void setLastMobileTradesDateTime(String lastMobileTradesDateTime) {
        this.mLastMobileTradesDateTime = lastMobileTradesDateTime;
    }

    public void setLastTradesDataUpdatedDateTime(String lastTradesDataUpdatedDateTime) {
        this.mLastTradesDataUpdatedDateTime = lastTradesDataUpdatedDateTime;
    }

    public void setLocationTradesSum(BigDecimal locationTradesSum) {
        this.mLocationTradesSum = locationTradesSum;
    }

    public void setMobileTradesSum(BigDecimal mobileTradesSum) {
        this.mMobileTradesSum = mobileTradesSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLastMobileTradesDateTime);
        // writeValue tags the BigDecimal type ahead of its data, so a null sum comes back as null
        // rather than becoming zero.
        dest.writeValue(this.mMobileTradesSum);
        dest.writeString(this.mLastLocationTradesDateTime);
        dest.writeValue(this.mLocationTradesSum);
        dest.writeString(this.mLastTradesDataUpdatedDateTime);
    }

    /**
     * This constructor does not apply the zero defaults: each sum is whatever the parcel holds,
     * including null.
     */
    public TradesInfo(Parcel in) {
        this.mLastMobileTradesDateTime = in.readString();
        // The cast assumes the tagged value written at this position was a BigDecimal; readValue
        // needs the class loader to resolve serialized values.
        this.mMobileTradesSum = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mLastLocationTradesDateTime = in.readString();
        this.mLocationTradesSum = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mLastTradesDataUpdatedDateTime = in.readString();
    }

    public static final Creator<TradesInfo> CREATOR = new Creator<TradesInfo>() {
        @Override
        public TradesInfo createFromParcel(Parcel source) {
            return new TradesInfo(source);
        }

        @Override
        public TradesInfo[] newArray(final int size) {
            return new TradesInfo[size];
        }
    };
}

/*
 * Holds three type-code strings that Gson maps from the @SerializedName keys, and is passed
 * between Android components as a Parcelable. The Parcel constructor sits at the end of the class,
 * and its read order must match writeToParcel.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayShippingMappingList implements Parcelable {

    public static final Parcelable.Creator<PayShippingMappingList> CREATOR = new Parcelable.Creator<PayShippingMappingList>() {
        @Override
        public PayShippingMappingList createFromParcel(Parcel parcel) {
            return new PayShippingMappingList(parcel);
        }

        @Override
        public PayShippingMappingList[] newArray(int size) {
            return new PayShippingMappingList[size];
        }
    };

    @Expose
    @SerializedName("PayProfileTypeDef")
    public String PayProfileTypeDef;
    @Expose
    @SerializedName("ShippingProfileTypeDef")
    public String ShippingProfileTypeDef;
    @Expose
    @SerializedName("StatisticsTypeDef")
    public String StatisticsTypeDef;

    /**
     * No-arg constructor used by Gson and by callers that fill the fields through setters.
     */
    public PayShippingMappingList() {}

    public String getPayProfileTypeDef() {
        return PayProfileTypeDef;
    }

    public String getShippingProfileTypeDef() {
        return ShippingProfileTypeDef;
    }

    public String getStatisticsTypeDef() {
        return StatisticsTypeDef;
    }

    public void setPayProfileTypeDef(String payProfileTypeDef) {
        PayProfileTypeDef = payProfileTypeDef;
    }

    public void setShippingProfileTypeDef(String shippingProfileTypeDef) {
        ShippingProfileTypeDef = shippingProfileTypeDef;
    }

    public void setStatisticsTypeDef(String statisticsTypeDef) {
        StatisticsTypeDef = statisticsTypeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, and readString returns it as null, so any of the three may be
     * absent.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.PayProfileTypeDef);
        parcel.writeString(this.ShippingProfileTypeDef);
        parcel.writeString(this.StatisticsTypeDef);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. All three are strings, so
     * swapping two reads would silently swap the values with no error.
     */
    public PayShippingMappingList(Parcel parcel) {
        this.PayProfileTypeDef = parcel.readString();
        this.ShippingProfileTypeDef = parcel.readString();
        this.StatisticsTypeDef = parcel.readString();
    }
}

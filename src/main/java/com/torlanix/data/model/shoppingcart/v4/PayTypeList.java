/*
 * Holds a pay profile type code, a name and a statistics type code, filled by Gson from the
 * @SerializedName keys and passed as a Parcelable. The Parcel constructor at the end reads the
 * three strings in writeToParcel's order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayTypeList implements Parcelable {

    /**
     * CREATOR sends each unparcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<PayTypeList> CREATOR = new Parcelable.Creator<PayTypeList>() {
        @Override
        public PayTypeList createFromParcel(Parcel parcel) {
            return new PayTypeList(parcel);
        }

        @Override
        public PayTypeList[] newArray(int size) {
            return new PayTypeList[size];
        }
    };

    @Expose
    @SerializedName("PayProfileTypeDef")
    public String PayProfileTypeDef;
    @Expose
    @SerializedName("Name")
    public String Name;
    @Expose
    @SerializedName("StatisticsTypeDef")
    public String StatisticsTypeDef;

    public PayTypeList() {}

    public String getName() {
        return Name;
    }

    public String getPayProfileTypeDef() {
        return PayProfileTypeDef;
    }

    public String getStatisticsTypeDef() {
        return StatisticsTypeDef;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPayProfileTypeDef(String payProfileTypeDef) {
        PayProfileTypeDef = payProfileTypeDef;
    }

    public void setStatisticsTypeDef(String statisticsTypeDef) {
        StatisticsTypeDef = statisticsTypeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes PayProfileTypeDef, Name and StatisticsTypeDef in that order. Null strings are allowed
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.PayProfileTypeDef);
        parcel.writeString(this.Name);
        parcel.writeString(this.StatisticsTypeDef);
    }

    /**
     * The order must match writeToParcel. Because all three are strings, a mismatch swaps values
     * without raising any error.
     */
    public PayTypeList(Parcel parcel) {
        this.PayProfileTypeDef = parcel.readString();
        this.Name = parcel.readString();
        this.StatisticsTypeDef = parcel.readString();
    }
}

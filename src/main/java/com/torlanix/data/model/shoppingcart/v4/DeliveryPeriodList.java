/*
 * Holds a period name, a period type code string and an int period value, read from JSON by the
 * @SerializedName keys and carried as a Parcelable. The Parcel order is name, then value, then
 * type code, which differs from the declaration order, and writeToParcel and the Parcel
 * constructor must keep it in step.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryPeriodList implements Parcelable {

    @Expose
    @SerializedName("PeriodName")
    public String mPeriodName;
    @Expose
    @SerializedName("PeriodTypeDef")
    public String mPeriodTypeDef;
    @Expose
    @SerializedName("PeriodValue")
    public int mPeriodValue;

    /**
     * @return The PeriodName
     */
    public String getPeriodName() {
        return mPeriodName;
    }

    /**
     * @param periodName The PeriodName
     */
    public void setPeriodName(String periodName) {
        this.mPeriodName = periodName;
    }

    /**
     * @return The PeriodTypeDef
     */
    public String getPeriodTypeDef() {
        return mPeriodTypeDef;
    }

    /**
     * @param periodTypeDef The PeriodTypeDef
     */
    public void setPeriodTypeDef(String periodTypeDef) {
        this.mPeriodTypeDef = periodTypeDef;
    }

    /**
     * @return The PeriodValue
     */
    public int getPeriodValue() {
        return mPeriodValue;
    }

    /**
     * @param periodValue The PeriodValue
     */
    public void setPeriodValue(int periodValue) {
        this.mPeriodValue = periodValue;
    }

    public DeliveryPeriodList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mPeriodName);
        out.writeInt(mPeriodValue);
        out.writeString(mPeriodTypeDef);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Creator<DeliveryPeriodList> CREATOR = new Creator<DeliveryPeriodList>() {
        @Override
        public DeliveryPeriodList createFromParcel(Parcel in) {
            return new DeliveryPeriodList(in);
        }

        @Override
        public DeliveryPeriodList[] newArray(int size) {
            return (new DeliveryPeriodList[size]);
        }
    };

    public DeliveryPeriodList(Parcel in) {
        mPeriodName = (in.readString());
        // readInt must come second to match writeInt; moving it would make readString consume the
        // int's bytes and misalign the type code.
        mPeriodValue = (in.readInt());
        mPeriodTypeDef = (in.readString());
    }
}

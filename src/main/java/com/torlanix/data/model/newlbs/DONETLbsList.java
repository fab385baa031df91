/*
 * Maps a JSON object with Data, Message and ReturnCode keys onto three public fields that Gson
 * fills through the SerializedName keys, and lets that object travel inside Android Parcels. The
 * payload under Data is a nested LBSDatum, which parcels itself. writeToParcel and the Parcel
 * constructor must move the three fields in one shared order.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DONETLbsList implements Parcelable {

    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_RETURN_CODE = "ReturnCode";

    /**
     * Gson reads the nested Data object into an LBSDatum; if the key is absent the field stays
     * null.
     */
    @SerializedName(FIELD_DATA)
    public LBSDatum mDatum;
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    public LBSDatum getDatum() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(LBSDatum mDatum) {
        this.mDatum = mDatum;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setReturnCode(String mReturnCode) {
        this.mReturnCode = mReturnCode;
    }

    public static final Creator<DONETLbsList> CREATOR = new Creator<DONETLbsList>() {
        @Override
        public DONETLbsList createFromParcel(Parcel in) {
            return new DONETLbsList(in);
        }

        @Override
        public DONETLbsList[] newArray(int size) {
            return new DONETLbsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        // writeParcelable records the datum's class before its contents, so a null mDatum is read
        // back as null.
        dest.writeParcelable(mDatum, flags);
    }

    public DONETLbsList() {}

    public DONETLbsList(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // Reads in the order writeToParcel wrote: code, message, then the datum, whose CREATOR
        // readParcelable locates through the given class loader.
        mDatum = in.readParcelable(LBSDatum.class.getClassLoader());
    }
}

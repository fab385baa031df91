/*
 * Wraps the response for one reward point detail request: return code and message strings plus a
 * RewardPointDetailDatum under Data, as Gson maps them. It parcels and unparcels those three
 * values in the same order, and the nested datum carries its own gift and store lists through its
 * own writeToParcel.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointDetailRoot implements Parcelable {

    /**
     * Key mapping Json field
     */
    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_RETURN_CODE = "ReturnCode";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_DATA)
    public RewardPointDetailDatum mDatum;

    public RewardPointDetailDatum getDatum() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(RewardPointDetailDatum datum) {
        this.mDatum = datum;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        this.mReturnCode = returnCode;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // The nested datum is written last with its class name, or as a null marker if it is
        // absent, so a response with no Data still round-trips.
        dest.writeParcelable(this.mDatum, flags);
    }

    public RewardPointDetailRoot() {
    }

    public RewardPointDetailRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // Reads return code, message, then datum, matching writeToParcel. The datum's class loader
        // resolves its recorded class name.
        this.mDatum = in.readParcelable(RewardPointDetailDatum.class.getClassLoader());
    }

    public static final Parcelable.Creator<RewardPointDetailRoot> CREATOR = new Parcelable.Creator<RewardPointDetailRoot>() {
        @Override
        public RewardPointDetailRoot createFromParcel(Parcel source) {
            return new RewardPointDetailRoot(source);
        }

        @Override
        public RewardPointDetailRoot[] newArray(int size) {
            return new RewardPointDetailRoot[size];
        }
    };
}

/*
 * Wraps one member reward point response: a return code string, a message string and a nested
 * MemberRewardPointDatum under the Data key, as Gson maps them from JSON. It parcels the two
 * strings and then the nested datum, and reads them back in the same order, so the whole response
 * can pass between Android components in one piece.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberRewardPointRoot implements Parcelable {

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
    public MemberRewardPointDatum mDatum;

    public MemberRewardPointDatum getDatum() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(MemberRewardPointDatum datum) {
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
        // writeParcelable records the datum's class name before its fields, or writes a null
        // marker if mDatum is null, so a response without Data still parcels.
        dest.writeParcelable(this.mDatum, flags);
    }

    public MemberRewardPointRoot() {
    }

    public MemberRewardPointRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The datum's class loader lets the recorded class name be resolved, and a null marker
        // comes back as a null mDatum.
        this.mDatum = in.readParcelable(MemberRewardPointDatum.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberRewardPointRoot> CREATOR = new Creator<MemberRewardPointRoot>() {
        @Override
        public MemberRewardPointRoot createFromParcel(Parcel source) {
            return new MemberRewardPointRoot(source);
        }

        @Override
        public MemberRewardPointRoot[] newArray(int size) {
            return new MemberRewardPointRoot[size];
        }
    };

}

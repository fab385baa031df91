/*
 * Wraps a response holding a message, a return code and one ActivityDetailData, mapped from the
 * JSON keys Message, ReturnCode and Data, and can be passed as a Parcelable.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetail implements Parcelable {

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_DATA)
    public ActivityDetailData mDatum;
    /**
     * These constants feed the SerializedName annotations above; changing a value changes the JSON
     * key that is expected.
     */
    public static final String FIELD_MESSAGE = "Message";

    public static final String FIELD_RETURN_CODE = "ReturnCode";

    public static final String FIELD_DATA = "Data";

    /**
     * Reads in the same order writeToParcel writes.
     */
    public ActivityDetail(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // readValue pairs with writeValue below, which stores a type marker before the object, so
        // a null mDatum survives the round trip.
        mDatum = (ActivityDetailData) in.readValue(
                ActivityDetailData.class.getClassLoader());
    }

    public static final Creator<ActivityDetail> CREATOR = new Creator<ActivityDetail>() {
        @Override
        public ActivityDetail createFromParcel(Parcel in) {
            return new ActivityDetail(in);
        }

        @Override
        public ActivityDetail[] newArray(int size) {
            return new ActivityDetail[size];
        }
    };

    public ActivityDetailData getActivityDataDetail() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mMessage);
        parcel.writeString(mReturnCode);
        parcel.writeValue(mDatum);
    }
}

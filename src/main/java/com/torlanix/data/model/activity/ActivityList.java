/*
 * Wraps a response holding a message, a return code and a list of ActivityListData, mapped from
 * the JSON keys Message, ReturnCode and Data, and can be passed as a Parcelable.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivityList implements Parcelable {

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_DATA)
    public ArrayList<ActivityListData> mDatum;

    public static final String FIELD_MESSAGE = "Message";

    public static final String FIELD_RETURN_CODE = "ReturnCode";

    public static final String FIELD_DATA = "Data";

    public ActivityList(Parcel in) {
        mMessage = in.readString();
        mReturnCode = in.readString();
        // createTypedArrayList builds each element with ActivityListData.CREATOR and returns null
        // when the list was written as null.
        mDatum = in.createTypedArrayList(ActivityListData.CREATOR);
    }

    public static final Creator<ActivityList> CREATOR = new Creator<ActivityList>() {
        @Override
        public ActivityList createFromParcel(Parcel in) {
            return new ActivityList(in);
        }

        @Override
        public ActivityList[] newArray(int size) {
            return new ActivityList[size];
        }
    };

    public ArrayList<ActivityListData> getActivityListData() {
        return mDatum;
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
        // writeTypedList writes the size and then each element through its writeToParcel, or -1
        // for a null list, which the reader turns back into null.
        parcel.writeTypedList(mDatum);
    }
}

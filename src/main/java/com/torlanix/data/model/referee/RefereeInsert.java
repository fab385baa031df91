/*
 * Response wrapper for inserting a referee. Gson maps ReturnCode, Message and Data onto the
 * m-prefixed fields, and Data becomes a RefereeInsertInfo holding a location name and a name. The
 * object also crosses an Android Parcel as message, return code, then the nested info, and the
 * Parcel constructor reads them back in that order. Changing the order on only one side misreads
 * every later value.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeInsert implements Parcelable {

    @SuppressWarnings("unused")
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    @SuppressWarnings("unused")
    public static final String FIELD_MESSAGE = "Message";
    @SuppressWarnings("unused")
    public static final String FIELD_DATA = "Data";

    @SuppressWarnings("unused")
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_DATA)
    public RefereeInsertInfo mDatum;

    public RefereeInsert() {
    }

    public RefereeInsertInfo getDatum() {
        return mDatum;
    }

    public void setDatum(RefereeInsertInfo mDatum) {
        this.mDatum = mDatum;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setReturnCode(String mReturnCode) {
        this.mReturnCode = mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        // A null datum is written as a null marker, and the matching read below then returns null.
        dest.writeParcelable(this.mDatum, flags);
    }

    public RefereeInsert(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // The RefereeInsertInfo class loader resolves the class name that writeParcelable
        // recorded, so the nested object is rebuilt through its CREATOR.
        this.mDatum = in.readParcelable(RefereeInsertInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeInsert> CREATOR = new Parcelable.Creator<RefereeInsert>() {
        public RefereeInsert createFromParcel(Parcel source) {
            return new RefereeInsert(source);
        }

        public RefereeInsert[] newArray(int size) {
            return new RefereeInsert[size];
        }
    };
}

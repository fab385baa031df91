/*
 * Wraps a reply with a return code, a message and a FullCostGiftData payload, so it can be written
 * to and rebuilt from a Parcel.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class FullCostGift implements Parcelable {
    public String ReturnCode;
    public String Message;
    public FullCostGiftData Data;

    public FullCostGift() {
    }

    public static final Creator<FullCostGift> CREATOR = new Creator<FullCostGift>() {
        @Override
        public FullCostGift createFromParcel(Parcel in) {
            return new FullCostGift(in);
        }

        @Override
        public FullCostGift[] newArray(int size) {
            return new FullCostGift[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written as return code, message, data, and the Parcel constructor reads them
     * in the same order. A null Data round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ReturnCode);
        parcel.writeString(this.Message);
        parcel.writeParcelable(Data, i);
    }

    public FullCostGift(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        // The class loader from FullCostGiftData lets readParcelable find the nested class.
        this.Data = in.readParcelable(FullCostGiftData.class.getClassLoader());
    }

}

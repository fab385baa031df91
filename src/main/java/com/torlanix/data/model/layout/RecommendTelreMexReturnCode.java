/*
 * Holds a response made of a return code, a message and a list of SalePageShort entries, and
 * carries it across components as a Parcelable.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

public class RecommendTelreMexReturnCode implements Parcelable {

    public String ReturnCode;
    public String Message;
    public List<SalePageShort> Data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // The list is written between the two strings as a typed list, so the reader must rebuild
        // it at the same position with SalePageShort.CREATOR. A null list comes back as null, and
        // any other List implementation is rebuilt as an ArrayList.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Message);
    }

    public RecommendTelreMexReturnCode() {
    }

    public RecommendTelreMexReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.createTypedArrayList(SalePageShort.CREATOR);
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<RecommendTelreMexReturnCode> CREATOR = new Parcelable.Creator<RecommendTelreMexReturnCode>() {
        @Override
        public RecommendTelreMexReturnCode createFromParcel(Parcel source) {
            return new RecommendTelreMexReturnCode(source);
        }

        @Override
        public RecommendTelreMexReturnCode[] newArray(int size) {
            return new RecommendTelreMexReturnCode[size];
        }
    };
}

/*
 * One pay or shipping option, made of a TypeDef string paired with a TypeDefDesc string and
 * flattened into a Parcel as those two strings.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PayAndShippingType implements Parcelable {
    public String TypeDef;
    public String TypeDefDesc;

    public PayAndShippingType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TypeDef);
        dest.writeString(this.TypeDefDesc);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, TypeDef then TypeDefDesc; swapping
     * either side would swap the two values after a round trip.
     */
    public PayAndShippingType(Parcel in) {
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
    }

    public static final Parcelable.Creator<PayAndShippingType> CREATOR = new Parcelable.Creator<PayAndShippingType>() {
        @Override
        public PayAndShippingType createFromParcel(Parcel source) {
            return new PayAndShippingType(source);
        }

        @Override
        public PayAndShippingType[] newArray(int size) {
            return new PayAndShippingType[size];
        }
    };
}

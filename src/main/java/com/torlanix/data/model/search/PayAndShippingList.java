/*
 * Holds two lists of PayAndShippingType entries, one for pay types and one for shipping types, and
 * carries them across Android Parcels. writeToParcel and the Parcel constructor must handle the
 * two lists in the same order, pay list first.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayAndShippingList implements Parcelable {
    public ArrayList<PayAndShippingType> PayTypeList;
    public ArrayList<PayAndShippingType> ShippingTypeList;

    public PayAndShippingList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.PayTypeList);
        dest.writeList(this.ShippingTypeList);
    }

    /**
     * Each list is created empty before readList is called, because readList adds the items it
     * reads into the list it is given rather than returning a new one.
     */
    public PayAndShippingList(Parcel in) {
        this.PayTypeList = new ArrayList<>();
        in.readList(this.PayTypeList, PayAndShippingType.class.getClassLoader());
        this.ShippingTypeList = new ArrayList<>();
        in.readList(this.ShippingTypeList, PayAndShippingType.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayAndShippingList> CREATOR = new Parcelable.Creator<PayAndShippingList>() {
        @Override
        public PayAndShippingList createFromParcel(Parcel source) {
            return new PayAndShippingList(source);
        }

        @Override
        public PayAndShippingList[] newArray(int size) {
            return new PayAndShippingList[size];
        }
    };
}

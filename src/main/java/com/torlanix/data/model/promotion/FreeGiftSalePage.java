/*
 * Wraps a response return code and its SalePageData payload so they can be passed through a
 * Parcel. writeToParcel writes the code and then the nested parcelable, and the Parcel constructor
 * reads them in that order.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageData;

/**
 * FreeGift SalePage
 */
public class FreeGiftSalePage implements Parcelable {

    public String ReturnCode;
    public SalePageData Data;

    public FreeGiftSalePage() {

    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeParcelable(Data, 0);
    }

    public static final Parcelable.Creator<FreeGiftSalePage> CREATOR = new Parcelable.Creator<FreeGiftSalePage>() {
        public FreeGiftSalePage createFromParcel(Parcel source) {
            return new FreeGiftSalePage(source);
        }

        public FreeGiftSalePage[] newArray(int size) {
            return new FreeGiftSalePage[size];
        }
    };

    public FreeGiftSalePage(Parcel in) {
        this.ReturnCode = in.readString();
        // Passing SalePageData's class loader lets readParcelable find the nested object's CREATOR
        // when it rebuilds Data.
        this.Data = in.readParcelable(SalePageData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

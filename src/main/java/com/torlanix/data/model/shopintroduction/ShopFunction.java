/*
 * Only the presence of an instance matters. It survives a round trip through a Parcel as a fresh
 * object created by CREATOR.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop's functions in the shop information; the customer service tab is shown with it when the shop has one. Nothing reads its fields, so it parcels no content.
 */
public class ShopFunction implements Parcelable {

    public ShopFunction() {
    }

    /**
     * This must read exactly what writeToParcel writes. Both are empty, and any field added later
     * must be written and read in the same order in both.
     */
    protected ShopFunction(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopFunction> CREATOR = new Creator<ShopFunction>() {
        @Override
        public ShopFunction createFromParcel(Parcel in) {
            return new ShopFunction(in);
        }

        @Override
        public ShopFunction[] newArray(int size) {
            return new ShopFunction[size];
        }
    };
}

/*
 * Carries one on/off flag and passes it through a parcel as a whole int, 1 for true and 0 for
 * false.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShopStatus implements Parcelable{

    public static final Parcelable.Creator<ShopStatus> CREATOR = new Parcelable.Creator<ShopStatus>() {
        public ShopStatus createFromParcel(Parcel in) {
            return new ShopStatus(in);
        }

        public ShopStatus[] newArray(int size) {
            return new ShopStatus[size];
        }
    };
    public boolean IsEnable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(IsEnable ? 1 : 0);
    }

    public ShopStatus() {

    }

    private ShopStatus(Parcel in) {
        // Only an exact 1 reads as true; 0 or any other int gives false.
        IsEnable = (in.readInt() == 1);
    }
}

/*
 * Carries one boolean flag and stores it in a parcel as a single byte, 1 for true and 0 for false.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopContractSettingData implements Parcelable {
    public boolean IsCRMEnabled;

    public static final Parcelable.Creator<ShopContractSettingData> CREATOR
            = new Parcelable.Creator<ShopContractSettingData>() {
        public ShopContractSettingData createFromParcel(Parcel in) {
            return new ShopContractSettingData(in);
        }

        public ShopContractSettingData[] newArray(int size) {
            return new ShopContractSettingData[size];
        }
    };

    public ShopContractSettingData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.IsCRMEnabled ? (byte) 1 : (byte) 0);
    }

    public ShopContractSettingData(Parcel in) {
        // Any nonzero byte reads back as true, so a parcel written by writeToParcel always
        // restores the same value.
        this.IsCRMEnabled = in.readByte() != 0;
    }
}

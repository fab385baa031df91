/*
 * Holds a response made of a return code, a message and one nested settings object, and copies
 * them through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * order, code then data then message, because a parcel is read back by position.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopContractSetting implements Parcelable {
    public String ReturnCode;
    public ShopContractSettingData Data;
    public String Message;

    public static final Parcelable.Creator<ShopContractSetting> CREATOR
            = new Parcelable.Creator<ShopContractSetting>() {
        public ShopContractSetting createFromParcel(Parcel in) {
            return new ShopContractSetting(in);
        }

        public ShopContractSetting[] newArray(int size) {
            return new ShopContractSetting[size];
        }
    };

    public ShopContractSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopContractSetting(Parcel in) {
        this.ReturnCode = in.readString();
        // A null Data was written as a null marker instead of a class name, so it is read back as
        // null; otherwise this class loader must be able to find ShopContractSettingData.
        this.Data = in.readParcelable(ShopContractSettingData.class.getClassLoader());
        this.Message = in.readString();
    }
}

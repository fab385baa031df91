/*
 * Holds one button label taken from the shop data and carries it through a Parcel. The field has
 * no @SerializedName, so under Gson's default naming it matches a JSON key spelled exactly
 * LocationBindingButtonName.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class VipShopDataName implements Parcelable {

    public String LocationBindingButtonName;

    public VipShopDataName() {
    }

    public String getLocationBindingButtonName() {
        return LocationBindingButtonName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LocationBindingButtonName);
    }

    /**
     * Reads back the single string that writeToParcel wrote. It is null if the label was null.
     */
    public VipShopDataName(Parcel in) {
        this.LocationBindingButtonName = in.readString();
    }

    public static final Creator<VipShopDataName> CREATOR = new Creator<VipShopDataName>() {
        @Override
        public VipShopDataName createFromParcel(Parcel source) {
            return new VipShopDataName(source);
        }

        @Override
        public VipShopDataName[] newArray(int size) {
            return new VipShopDataName[size];
        }
    };
}

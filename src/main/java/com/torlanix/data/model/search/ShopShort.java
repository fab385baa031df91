/*
 * A short shop record made of an int ShopId and three strings for the name, shop URL and logo URL,
 * parceled in that order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShopShort implements Parcelable {

    public int ShopId;
    public String ShopName;
    public String ShopUrl;
    public String LogoUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeString(this.ShopUrl);
        dest.writeString(this.LogoUrl);
    }

    public ShopShort() {
    }

    /**
     * This constructor is private, so only CREATOR builds instances from a Parcel; it reads the
     * int first, then the three strings, mirroring writeToParcel exactly.
     */
    private ShopShort(Parcel in) {
        this.ShopId = in.readInt();
        this.ShopName = in.readString();
        this.ShopUrl = in.readString();
        this.LogoUrl = in.readString();
    }

    public static final Parcelable.Creator<ShopShort> CREATOR = new Parcelable.Creator<ShopShort>() {
        @Override
        public ShopShort createFromParcel(Parcel source) {
            return new ShopShort(source);
        }

        @Override
        public ShopShort[] newArray(int size) {
            return new ShopShort[size];
        }
    };
}

/*
 * Parcelable record of a shop entry holding an id, a name, a logo URL and a date-time string,
 * parceled as one int followed by three strings.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

public final class TraceShop implements Parcelable {

    public static final Creator<TraceShop> CREATOR = new Creator<TraceShop>() {
        @Override
        public TraceShop createFromParcel(Parcel in) {
            return new TraceShop(in);
        }

        @Override
        public TraceShop[] newArray(int size) {
            return new TraceShop[size];
        }
    };

    public int ShopId;
    public String ShopName;
    public String ShopLogoUrl;
    public String DateTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShopId);
        dest.writeString(ShopName);
        dest.writeString(ShopLogoUrl);
        dest.writeString(DateTime);
    }

    public TraceShop() {

    }

    /**
     * Reads follow the exact write order. Swapping two readString calls would silently swap, for
     * example, ShopName and ShopLogoUrl, because all three are strings.
     */
    private TraceShop(Parcel in) {
        ShopId = in.readInt();
        ShopName = in.readString();
        ShopLogoUrl = in.readString();
        DateTime = in.readString();
    }
}

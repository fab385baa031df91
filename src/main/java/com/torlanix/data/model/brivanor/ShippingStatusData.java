/*
 * Holds three shipping counts and a partial-shipment flag, parcelled as three ints followed by one
 * byte for the flag and read back in that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingStatusData implements Parcelable {
    public int WaitingToShippingCount ;
    public int ShippingFinishCount;
    public int ShippingArrivedCount;
    public boolean HasPartialShippingFinish;

    /**
     * These assignments repeat Java's defaults for int and boolean fields, so a fresh instance
     * reports zero counts and no partial shipment.
     */
    public ShippingStatusData() {
        WaitingToShippingCount = 0;
        ShippingFinishCount = 0;
        ShippingArrivedCount = 0;
        HasPartialShippingFinish = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.WaitingToShippingCount);
        dest.writeInt(this.ShippingFinishCount);
        dest.writeInt(this.ShippingArrivedCount);
        // The flag uses 1 for true and 0 for false, and the reader accepts any nonzero byte as
        // true.
        dest.writeByte(this.HasPartialShippingFinish ? (byte) 1 : (byte) 0);
    }

    public ShippingStatusData(Parcel in) {
        this.WaitingToShippingCount = in.readInt();
        this.ShippingFinishCount = in.readInt();
        this.ShippingArrivedCount = in.readInt();
        this.HasPartialShippingFinish = in.readByte() != 0;
    }

    public static final Creator<ShippingStatusData> CREATOR = new Creator<ShippingStatusData>() {
        @Override
        public ShippingStatusData createFromParcel(Parcel source) {
            return new ShippingStatusData(source);
        }

        @Override
        public ShippingStatusData[] newArray(int size) {
            return new ShippingStatusData[size];
        }
    };
}

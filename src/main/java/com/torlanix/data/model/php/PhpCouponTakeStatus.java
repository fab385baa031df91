/*
 * Result of taking a coupon, held as three strings (status, msg and ReturnCode) that are parceled
 * and read back in that order.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public class PhpCouponTakeStatus implements Parcelable {

    public String status;
    public String msg;
    public String ReturnCode;

    public PhpCouponTakeStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.ReturnCode);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. Reordering either side would
     * swap their values.
     */
    public PhpCouponTakeStatus(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        this.ReturnCode = in.readString();
    }

    public static final Parcelable.Creator<PhpCouponTakeStatus> CREATOR = new Parcelable.Creator<PhpCouponTakeStatus>() {
        public PhpCouponTakeStatus createFromParcel(Parcel source) {
            return new PhpCouponTakeStatus(source);
        }

        public PhpCouponTakeStatus[] newArray(int size) {
            return new PhpCouponTakeStatus[size];
        }
    };
}

/*
 * Response to using a coupon: status, msg and code strings plus an optional nested
 * PhpCouponUseCode.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhpCouponUseStatus implements Parcelable {
    
    public String status;
    public String msg;
    public String code;
    public PhpCouponUseCode coupon;


    public PhpCouponUseStatus() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.code);
        // writeParcelable records the class name, or a null marker, so a missing coupon reads back
        // as null. Flags 0 are passed here instead of the caller's flags.
        dest.writeParcelable(this.coupon, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public PhpCouponUseStatus(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        this.code = in.readString();
        // The PhpCouponUseCode class loader lets readParcelable find that class and its CREATOR.
        this.coupon = in.readParcelable(PhpCouponUseCode.class.getClassLoader());
    }

    public static final Parcelable.Creator<PhpCouponUseStatus> CREATOR = new Parcelable.Creator<PhpCouponUseStatus>() {
        public PhpCouponUseStatus createFromParcel(Parcel source) {
            return new PhpCouponUseStatus(source);
        }

        public PhpCouponUseStatus[] newArray(int size) {
            return new PhpCouponUseStatus[size];
        }
    };
}

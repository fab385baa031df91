/*
 * Parcelable coupon record holding display text, ids, validity, expiry, code, barcode, links and a
 * count. It can be filled field by field after the public no-argument constructor, built from a
 * Builder, or restored from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * handle the same thirteen fields in the same order, so any new field has to be added to both at
 * the same position.
 */
package com.torlanix.module.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.VipMemberBarCode;
import com.torlanix.data.model.gson.TorlanixDate;

public class CouponOffline implements Parcelable {

    public String title;
    public String content;
    public long sellerId;
    public long couponId;
    public long lastUsedTime;
    public boolean isValid;
    public TorlanixDate expireDate;
    public String couponCode;
    public VipMemberBarCode barCode;
    public String imageUrl;
    public String redirectUrl;
    public String statusText;
    public int count;

    public CouponOffline() {

    }

    /**
     * Private, so only Builder.build reaches it; the builder has no lastUsedTime, so every built
     * coupon starts at zero.
     */
    private CouponOffline(Builder builder) {
        this.sellerId = builder.sellerId;
        this.couponId = builder.couponId;
        this.title = builder.title;
        this.lastUsedTime = 0;
        this.isValid = builder.isValid;
        this.barCode = builder.barCode;
        this.couponCode = builder.couponCode;
        this.imageUrl = builder.imageUrl;
        this.content = builder.content;
        this.redirectUrl = builder.redirectUrl;
        this.expireDate = builder.expireDate;
        this.statusText = builder.statusText;
        this.count = builder.count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sellerId);
        dest.writeLong(this.couponId);
        dest.writeString(this.title);
        dest.writeLong(this.lastUsedTime);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        // writeParcelable also records the class name, so barCode and expireDate may be null here
        // and come back as null.
        dest.writeParcelable(this.barCode, flags);
        dest.writeString(this.couponCode);
        dest.writeString(this.imageUrl);
        dest.writeString(this.content);
        dest.writeString(this.redirectUrl);
        dest.writeParcelable(this.expireDate, flags);
        dest.writeString(this.statusText);
        dest.writeInt(this.count);
    }

    public CouponOffline(Parcel in) {
        this.sellerId = in.readLong();
        this.couponId = in.readLong();
        this.title = in.readString();
        this.lastUsedTime = in.readLong();
        this.isValid = in.readByte() != 0;
        this.barCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.couponCode = in.readString();
        this.imageUrl = in.readString();
        this.content = in.readString();
        this.redirectUrl = in.readString();
        this.expireDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.statusText = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<CouponOffline> CREATOR = new Parcelable.Creator<CouponOffline>() {
        @Override
        public CouponOffline createFromParcel(Parcel source) {
            return new CouponOffline(source);
        }

        @Override
        public CouponOffline[] newArray(int size) {
            return new CouponOffline[size];
        }
    };

    /**
     * Builder for {@link CouponOffline}.
     */
    public static final class Builder {
        public long sellerId;
        public long couponId;
        public String title;
        public boolean isValid;
        public VipMemberBarCode barCode;
        public String couponCode;
        public String imageUrl;
        public String content;
        public String redirectUrl;
        public TorlanixDate expireDate;
        public String statusText;
        public int count;

        /**
         * Each call makes a new coupon from the builder's current values; fields left unset keep
         * Java defaults of zero, false or null.
         */
        public CouponOffline build() {
            return new CouponOffline(this);
        }
    }
}

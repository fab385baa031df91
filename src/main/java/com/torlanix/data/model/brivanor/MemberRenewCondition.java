/*
 * Carries a renewal condition as two strings and a BigDecimal value, parcelled in the order Type,
 * UpgradeType, Value and read back in that same order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * MemberRenewCondition entity model.
 */
public class MemberRenewCondition implements Parcelable {

    public MemberRenewCondition() {
    }

    public String Type;
    public String UpgradeType;
    /**
     * Starts out null with the no-arg constructor; unlike MemberUpgradeCondition.Value it gets no
     * zero default.
     */
    public BigDecimal Value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.UpgradeType);
        // writeValue tags the value with its type, so a null Value is written as a null marker and
        // readValue returns null for it.
        dest.writeValue(this.Value);
    }

    public MemberRenewCondition(Parcel in) {
        this.Type = in.readString();
        this.UpgradeType = in.readString();
        this.Value = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Creator<MemberRenewCondition> CREATOR = new Creator<MemberRenewCondition>() {
        @Override
        public MemberRenewCondition createFromParcel(Parcel source) {
            return new MemberRenewCondition(source);
        }

        @Override
        public MemberRenewCondition[] newArray(int size) {
            return new MemberRenewCondition[size];
        }
    };
}

/*
 * Holds an upgrade condition with a type, an upgrade type and a BigDecimal value, parcelled in the
 * order Type, Value, UpgradeType. This order differs from MemberRenewCondition's, so the two
 * parcel formats are not interchangeable.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * MemberUpgradeCondition entity model.
 */
public class MemberUpgradeCondition implements Parcelable {

    public MemberUpgradeCondition() {
    }

    public String Type;
    /**
     * New instances default to zero, but a parcel carrying null restores null, because readValue
     * overwrites this default.
     */
    public BigDecimal Value = BigDecimal.ZERO;
    public String UpgradeType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeValue(this.Value);
        dest.writeString(this.UpgradeType);
    }

    /**
     * Reads must follow the write order exactly: string, tagged value, string.
     */
    public MemberUpgradeCondition(Parcel in) {
        this.Type = in.readString();
        this.Value = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.UpgradeType = in.readString();
    }

    public static final Creator<MemberUpgradeCondition> CREATOR = new Creator<MemberUpgradeCondition>() {
        @Override
        public MemberUpgradeCondition createFromParcel(Parcel source) {
            return new MemberUpgradeCondition(source);
        }

        @Override
        public MemberUpgradeCondition[] newArray(int size) {
            return new MemberUpgradeCondition[size];
        }
    };
}

/*
 * Holds eight on/off display flags and parcels each one as a single byte. Objects made with the
 * no-arg constructor start with IsShowVipMemberInfo and IsShowQuestionInsert true and every other
 * flag false. The Parcel constructor overwrites all eight from the stream. The byte order in
 * writeToParcel and in the constructor must match flag for flag, or values shift onto the wrong
 * fields.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPMemberDisplaySettingsData implements Parcelable {

    public boolean IsShowTotalTradesSum = false;
    public boolean IsShowTierTradesSum = false;
    public boolean IsShowLoyaltyPointInfo = false;
    public boolean IsShowPointExchangeECoupon = false;
    public boolean IsShowVipMemberInfo = true;
    public boolean IsEnableFavoriteLocation = false;
    public boolean IsShowQuestionInsert = true;
    public boolean IsRememberCreditCard = false;

    /**
     * Returns IsRememberCreditCard, the eighth flag in parcel order.
     */
    public boolean isShowCreditCard() {
        return IsRememberCreditCard;
    }

    public boolean isShowQuestionInsert() {
        return IsShowQuestionInsert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes byte 1 or 0, eight bytes in all. The reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (IsShowTotalTradesSum ? 1 : 0));
        dest.writeByte((byte) (IsShowTierTradesSum ? 1 : 0));
        dest.writeByte((byte) (IsShowLoyaltyPointInfo ? 1 : 0));
        dest.writeByte((byte) (IsShowPointExchangeECoupon ? 1 : 0));
        dest.writeByte((byte) (IsShowVipMemberInfo ? 1 : 0));
        dest.writeByte((byte) (IsEnableFavoriteLocation ? 1 : 0));
        dest.writeByte((byte) (IsShowQuestionInsert ? 1 : 0));
        dest.writeByte((byte) (IsRememberCreditCard ? 1 : 0));
    }

    public VIPMemberDisplaySettingsData() {}

    /**
     * For example, a default object writes the bytes 0,0,0,0,1,0,1,0 and reads back with only
     * IsShowVipMemberInfo and IsShowQuestionInsert true.
     */
    public VIPMemberDisplaySettingsData(Parcel in) {
        IsShowTotalTradesSum = in.readByte() != 0;
        IsShowTierTradesSum = in.readByte() != 0;
        IsShowLoyaltyPointInfo = in.readByte() != 0;
        IsShowPointExchangeECoupon = in.readByte() != 0;
        IsShowVipMemberInfo = in.readByte() != 0;
        IsEnableFavoriteLocation = in.readByte() != 0;
        IsShowQuestionInsert = in.readByte() != 0;
        IsRememberCreditCard = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VIPMemberDisplaySettingsData> CREATOR = new Parcelable.Creator<VIPMemberDisplaySettingsData>() {
        @Override
        public VIPMemberDisplaySettingsData createFromParcel(Parcel source) {
            return new VIPMemberDisplaySettingsData(source);
        }

        @Override
        public VIPMemberDisplaySettingsData[] newArray(int size) {
            return new VIPMemberDisplaySettingsData[size];
        }
    };
}

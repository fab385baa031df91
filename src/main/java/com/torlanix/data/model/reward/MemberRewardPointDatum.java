/*
 * Holds one member's reward point record, filled by Gson from a JSON object whose keys are the
 * FIELD_ constants, and passed between Android components as a Parcelable. The three int fields
 * are written to and read from a Parcel in one fixed order, and CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberRewardPointDatum implements Parcelable{

    /**
     * Key mapping Json field
     */
    public static final String FIELD_MEMBER_ID = "MemberId";
    public static final String FIELD_MEMBER_REWARD_POINT = "MemberRewardPoint";
    public static final String FIELD_REWARD_POINT_ID = "RewardPointId";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_MEMBER_ID)
    public int mMemberId;

    @SerializedName(FIELD_REWARD_POINT_ID)
    public int mRewardPointId;

    @SerializedName(FIELD_MEMBER_REWARD_POINT)
    public int mMemberRewardPoint;

    public int getMemberId() {
        return mMemberId;
    }

    public int getMemberRewardPoint() {
        return mMemberRewardPoint;
    }

    public int getRewardPointId() {
        return mRewardPointId;
    }

    public void setMemberId(int memberId) {
        mMemberId = memberId;
    }

    public void setMemberRewardPoint(int memberRewardPoint) {
        mMemberRewardPoint = memberRewardPoint;
    }

    public void setRewardPointId(int rewardPointId) {
        mRewardPointId = rewardPointId;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is member id, reward point id, then point value, and the Parcel constructor
        // reads in that same order. All three are ints, so a mismatch would swap values without
        // any error.
        dest.writeInt(this.mMemberId);
        dest.writeInt(this.mRewardPointId);
        dest.writeInt(this.mMemberRewardPoint);
    }

    /**
     * Gson can build instances through this no-argument constructor, and any JSON key that is
     * absent leaves its field at 0.
     */
    public MemberRewardPointDatum() {
    }

    public MemberRewardPointDatum(Parcel in) {
        this.mMemberId = in.readInt();
        this.mRewardPointId = in.readInt();
        this.mMemberRewardPoint = in.readInt();
    }

    public static final Parcelable.Creator<MemberRewardPointDatum> CREATOR = new Parcelable.Creator<MemberRewardPointDatum>() {
        @Override
        public MemberRewardPointDatum createFromParcel(Parcel source) {
            return new MemberRewardPointDatum(source);
        }

        @Override
        public MemberRewardPointDatum[] newArray(int size) {
            return new MemberRewardPointDatum[size];
        }
    };
}

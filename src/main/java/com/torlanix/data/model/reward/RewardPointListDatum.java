/*
 * Holds the list of reward point entries found under the RewardPointList key. It parcels them as a
 * typed list whose elements use RewardPointList's own parcel code.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RewardPointListDatum implements Parcelable {

    /**
     * Key mapping Json field
     */
    public static final String FIELD_REWARD_POINT_LIST = "RewardPointList";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_REWARD_POINT_LIST)
    public ArrayList<RewardPointList> mRewardPointLists;

    public ArrayList<RewardPointList> getRewardPointLists() {
        return mRewardPointLists;
    }

    public void setRewardPointLists(ArrayList<RewardPointList> rewardPointLists) {
        this.mRewardPointLists = rewardPointLists;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entry count and then each entry, and a null list is written as a count of -1.
        dest.writeTypedList(this.mRewardPointLists);
    }

    public RewardPointListDatum() {
    }

    public RewardPointListDatum(Parcel in) {
        // A fresh list is created before reading, so the field is not null after unparceling. A
        // Gson-built instance, by contrast, has null here when the key is missing.
        this.mRewardPointLists = new ArrayList<>();
        in.readTypedList(this.mRewardPointLists, RewardPointList.CREATOR);
    }

    public static final Parcelable.Creator<RewardPointListDatum> CREATOR = new Parcelable.Creator<RewardPointListDatum>() {
        @Override
        public RewardPointListDatum createFromParcel(Parcel source) {
            return new RewardPointListDatum(source);
        }

        @Override
        public RewardPointListDatum[] newArray(int size) {
            return new RewardPointListDatum[size];
        }
    };

}

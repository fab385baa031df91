/*
 * Wraps the response for a reward point listing: a return code, a message and a
 * RewardPointListDatum found under the Data key, as Gson maps them. It parcels those values and
 * rebuilds them in the same order, and the nested datum writes its entries as a typed list.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointRoot implements Parcelable {

    /**
     * Key mapping Json field
     */
    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_RETURN_CODE = "ReturnCode";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_DATA)
    public RewardPointListDatum mRewardPointListDatum;

    /**
     * The datum field is declared first, but the parcel order below still puts return code and
     * message ahead of it.
     */
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public RewardPointListDatum getRewardPointListDatum() {
        return mRewardPointListDatum;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        this.mReturnCode = returnCode;
    }

    public void setRewardPointListDatum(RewardPointListDatum rewardPointListDatum) {
        this.mRewardPointListDatum = rewardPointListDatum;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // The datum is written with its class name, or as a null marker when absent, so a response
        // with no Data still parcels.
        dest.writeParcelable(this.mRewardPointListDatum, flags);
    }

    public RewardPointRoot() {
    }

    public RewardPointRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // Read last to match writeToParcel, and RewardPointListDatum's class loader lets the
        // recorded class name resolve.
        this.mRewardPointListDatum = in.readParcelable(RewardPointListDatum.class.getClassLoader());
    }

    public static final Parcelable.Creator<RewardPointRoot> CREATOR = new Parcelable.Creator<RewardPointRoot>() {
        @Override
        public RewardPointRoot createFromParcel(Parcel source) {
            return new RewardPointRoot(source);
        }

        @Override
        public RewardPointRoot[] newArray(int size) {
            return new RewardPointRoot[size];
        }
    };

}

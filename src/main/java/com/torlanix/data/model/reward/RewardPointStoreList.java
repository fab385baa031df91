/*
 * Holds one store location, an int id and a name, listed in a reward point detail. Gson maps the
 * LocationId and LocationName keys, and RewardPointDetailDatum parcels these items as a typed list
 * through CREATOR.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointStoreList implements Parcelable {

    /**
     * Key mapping Json field
     */
    public static final String FIELD_LOCATION_ID = "LocationId";
    public static final String FIELD_LOCATION_NAME = "LocationName";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_LOCATION_ID)
    public int mLocationId;

    /**
     * Null when the JSON has no LocationName key, and in that case it is written to the Parcel as
     * a null string and read back as null.
     */
    @SerializedName(FIELD_LOCATION_NAME)
    public String mLocationName;

    public int getLocationId() {
        return mLocationId;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationId(int locationId) {
        mLocationId = locationId;
    }

    public void setLocationName(String locationName) {
        mLocationName = locationName;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id comes first, then name, and the Parcel constructor reads the same two values in the
        // same order.
        dest.writeInt(this.mLocationId);
        dest.writeString(this.mLocationName);
    }

    public RewardPointStoreList() {
    }

    public RewardPointStoreList(Parcel in) {
        this.mLocationId = in.readInt();
        this.mLocationName = in.readString();
    }

    public static final Parcelable.Creator<RewardPointStoreList> CREATOR = new Parcelable.Creator<RewardPointStoreList>() {
        @Override
        public RewardPointStoreList createFromParcel(Parcel source) {
            // createTypedArrayList in RewardPointDetailDatum calls this once per element.
            return new RewardPointStoreList(source);
        }

        @Override
        public RewardPointStoreList[] newArray(int size) {
            return new RewardPointStoreList[size];
        }
    };
}

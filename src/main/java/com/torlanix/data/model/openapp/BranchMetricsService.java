/*
 * Holds a single enabled switch read by Gson from the IsEnabled key. It travels as a Parcelable
 * whose whole content is one int: writeToParcel writes 1 for true or 0 for false, and the Parcel
 * constructor turns it back into a boolean.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BranchMetricsService implements Parcelable {

    public static final String FIELD_IS_ENABLED = "IsEnabled";

    @SerializedName(FIELD_IS_ENABLED)
    public boolean mIsEnabled;

    public BranchMetricsService() {
    }

    public BranchMetricsService(Parcel in) {
        // Only the value 1 counts as true, so 1 reads back as true and 0, or any other int, reads
        // back as false.
        mIsEnabled = in.readInt() == 1;
    }

    public boolean isIsEnabled() {
        return mIsEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIsEnabled ? 1 : 0);
    }

    public static final Creator<BranchMetricsService> CREATOR = new Creator<BranchMetricsService>() {
        @Override
        public BranchMetricsService createFromParcel(Parcel in) {
            return new BranchMetricsService(in);
        }

        @Override
        public BranchMetricsService[] newArray(int size) {
            return new BranchMetricsService[size];
        }
    };
}

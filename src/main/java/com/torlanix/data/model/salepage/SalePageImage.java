/*
 * Carries one picture path between Android components as a Parcelable. writeToParcel writes the
 * single string, and the Parcel constructor, reached through CREATOR, reads it back from the same
 * position.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a sale page, as a host path without scheme.
 */
public class SalePageImage implements Parcelable {
    public String PicUrl;

    public SalePageImage() {
    }

    /**
     * The reads must mirror the writes in writeToParcel, so any new field has to be added at the
     * same place in both.
     */
    protected SalePageImage(Parcel in) {
        PicUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PicUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalePageImage> CREATOR = new Creator<SalePageImage>() {
        @Override
        public SalePageImage createFromParcel(Parcel in) {
            return new SalePageImage(in);
        }

        @Override
        public SalePageImage[] newArray(int size) {
            return new SalePageImage[size];
        }
    };
}

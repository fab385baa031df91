/*
 * Holds the location of a layout picture as four strings: a full URL, a root URL, an image path
 * and a last updated time. They come from Gson (keys FullUrl, RootUrl, ImagePath, LastUpdatedTime)
 * or are copied from a PicturePathData. The four strings are written and read in one order across
 * a parcel. There are only getters, so changes must go through the public fields.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.core.data.layout.model.PicturePathData;

public final class LayoutPicturePath implements Parcelable {

    @SerializedName("FullUrl")
    public String mFullUrl;

    @SerializedName("RootUrl")
    public String mRootUrl;

    @SerializedName("ImagePath")
    public String mImagePath;

    @SerializedName("LastUpdatedTime")
    public String mLastUpdatedTime;

    public String getFullUrl() {
        return mFullUrl;
    }

    public String getRootUrl() {
        return mRootUrl;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public String getLastUpdatedTime() {
        return mLastUpdatedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFullUrl);
        dest.writeString(this.mRootUrl);
        dest.writeString(this.mImagePath);
        dest.writeString(this.mLastUpdatedTime);
    }

    public LayoutPicturePath() {}

    /**
     * Copies references to the four strings of data one by one; data must not be null.
     */
    public LayoutPicturePath(@NonNull PicturePathData data) {
        mFullUrl = data.fullUrl;
        mRootUrl = data.rootUrl;
        mImagePath = data.imagePath;
        mLastUpdatedTime = data.lastUpdatedTime;
    }

    /**
     * Private, so a parcel becomes an instance only through CREATOR, which LayoutTemplateData also
     * calls directly for its inline nested write.
     */
    private LayoutPicturePath(Parcel in) {
        this.mFullUrl = in.readString();
        this.mRootUrl = in.readString();
        this.mImagePath = in.readString();
        this.mLastUpdatedTime = in.readString();
    }

    public static final Creator<LayoutPicturePath> CREATOR = new Creator<LayoutPicturePath>() {
        @Override
        public LayoutPicturePath createFromParcel(Parcel source) {
            return new LayoutPicturePath(source);
        }

        @Override
        public LayoutPicturePath[] newArray(int size) {
            return new LayoutPicturePath[size];
        }
    };
}

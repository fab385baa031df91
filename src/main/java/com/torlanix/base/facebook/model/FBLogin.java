/*
 * Carries the token answer of getFBToken. Gson's @SerializedName maps the JSON keys access_token
 * and token_type onto the two fields, and parceling writes them in that order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FBLogin implements Parcelable {

    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("token_type")
    public String mTokenType;

    /**
     * Leaves both fields null until they are set or filled from JSON.
     */
    public FBLogin() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccessToken);
        dest.writeString(this.mTokenType);
    }

    /**
     * Reads the access token before the token type, mirroring writeToParcel.
     */
    public FBLogin(Parcel in) {
        this.mAccessToken = in.readString();
        this.mTokenType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBLogin> CREATOR = new Creator<FBLogin>() {
        @Override
        public FBLogin createFromParcel(Parcel source) {
            return new FBLogin(source);
        }

        @Override
        public FBLogin[] newArray(int size) {
            return new FBLogin[size];
        }
    };
}

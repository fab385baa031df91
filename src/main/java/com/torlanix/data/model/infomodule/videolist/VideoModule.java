/*
 * Holds one response of the video list service: a return code, a message and a nested
 * VideoModuleData payload. Gson fills these from the keys ReturnCode, Data and Message, and the
 * object crosses Android components as a Parcelable. The parcel holds no field names, so
 * writeToParcel and the Parcel constructor must keep the same order: string, parcelable, string.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModule implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;

    @SerializedName("Data")
    @Expose
    public VideoModuleData data;

    @SerializedName("Message")
    @Expose
    public String message;

    public VideoModuleData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setData(VideoModuleData value) {
        this.data = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setReturnCode(String value) {
        this.returnCode = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeParcelable stores the class name before the payload, so a null data is written as a
        // null name and readParcelable returns null for it.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public VideoModule() {
    }

    public VideoModule(Parcel in) {
        this.returnCode = in.readString();
        // The VideoModuleData loader is passed so the class named in the parcel can be found when
        // the payload is rebuilt.
        this.data = in.readParcelable(VideoModuleData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<VideoModule> CREATOR = new Parcelable.Creator<VideoModule>() {
        @Override
        public VideoModule createFromParcel(Parcel source) {
            return new VideoModule(source);
        }

        @Override
        public VideoModule[] newArray(int size) {
            return new VideoModule[size];
        }
    };
}

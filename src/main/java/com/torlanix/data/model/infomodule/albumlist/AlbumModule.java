/*
 * Holds the top-level album-list response that Gson fills from the JSON keys ReturnCode, Data and
 * Message, and lets it be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same three fields in the same order. The nested
 * AlbumModuleData is written and read by its own Parcelable code.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModule implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String     returnCode;

    @SerializedName("Data")
    @Expose
    public AlbumModuleData data;

    @SerializedName("Message")
    @Expose
    public String       message;

    public AlbumModuleData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(AlbumModuleData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is returnCode, data, message, and the Parcel constructor reads back in exactly
        // this order. Reordering either side shifts every later field.
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public AlbumModule() {
    }

    public AlbumModule(Parcel in) {
        this.returnCode = in.readString();
        // A null data written by writeParcelable comes back as null here. The class loader lets
        // the Parcel find AlbumModuleData's CREATOR.
        this.data = in.readParcelable(AlbumModuleData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<AlbumModule> CREATOR = new Creator<AlbumModule>() {
        @Override
        public AlbumModule createFromParcel(Parcel source) {
            return new AlbumModule(source);
        }

        @Override
        public AlbumModule[] newArray(int size) {
            return new AlbumModule[size];
        }
    };
}

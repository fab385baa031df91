/*
 * Holds the top-level album detail response. Gson fills returnCode, data and message from the JSON
 * keys ReturnCode, Data and Message. The Parcelable methods let the whole object tree be passed
 * between Android components. writeToParcel writes returnCode, data, message, and the Parcel
 * constructor reads them in exactly that order, so a new field must go at the same position in
 * both.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetail implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;
    @SerializedName("Data")
    @Expose
    public InfoModuleAlbumDetailData data;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * Android uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array filled with nulls.
     */
    public final static Parcelable.Creator<InfoModuleAlbumDetail> CREATOR = new Creator<InfoModuleAlbumDetail>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InfoModuleAlbumDetail createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetail(in);
        }

        public InfoModuleAlbumDetail[] newArray(int size) {
            return (new InfoModuleAlbumDetail[size]);
        }

    };

    /**
     * Leaves all three fields null until they are set.
     */
    public InfoModuleAlbumDetail() {
    }

    public InfoModuleAlbumDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @param data
     *            The Data
     */
    public void setData(InfoModuleAlbumDetailData data) {
        this.data = data;
    }

    /**
     * @param message
     *            The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param returnCode
     *            The ReturnCode
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        // The nested object writes its own fields through its writeToParcel; a null data is
        // recorded as null and read back as null.
        dest.writeParcelable(data, flags);
        dest.writeString(message);
    }

    public InfoModuleAlbumDetail(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(InfoModuleAlbumDetailData.class.getClassLoader());
        this.message = in.readString();
    }

}

/*
 * Holds one video detail response envelope, with a return code, a message and the nested
 * InfoModuleVideoDetailData, filled by Gson from the annotated keys. The Parcelable methods let
 * the whole object graph pass through a Parcel. The write and read sides follow the same order of
 * return code, data, message; changing one side without the other shifts every later read.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleVideoDetail implements Parcelable {

    /**
     * The framework finds this creator by its name when readParcelable rebuilds the object.
     * newArray only has to return an array of the requested size.
     */
    public static final Parcelable.Creator<InfoModuleVideoDetail> CREATOR = new Parcelable.Creator<InfoModuleVideoDetail>() {
        @Override
        public InfoModuleVideoDetail createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetail(parcel);
        }

        @Override
        public InfoModuleVideoDetail[] newArray(int i) {
            return new InfoModuleVideoDetail[i];
        }
    };
    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;
    @SerializedName("Data")
    @Expose
    public InfoModuleVideoDetailData data;
    @SerializedName("Message")
    @Expose
    public String message;

    public InfoModuleVideoDetail() {
    }

    public InfoModuleVideoDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(InfoModuleVideoDetailData data) {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.returnCode);
        // writeParcelable writes the class name of data ahead of its contents. The Parcel
        // constructor passes InfoModuleVideoDetailData's class loader so that name can be
        // resolved.
        parcel.writeParcelable(this.data, i);
        parcel.writeString(this.message);
    }

    public InfoModuleVideoDetail(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(InfoModuleVideoDetailData.class.getClassLoader());
        this.message = in.readString();
    }

}

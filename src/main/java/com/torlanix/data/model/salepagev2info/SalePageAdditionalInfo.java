/*
 * Wraps a response's return code and message around a SalePageAdditionalInfoData payload, and
 * offers accessors that reach into that payload while staying usable when it or its MoreInfo is
 * missing. The payload is parcelled with writeValue and read back with readValue using its class
 * loader.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.ArrayList;

public class SalePageAdditionalInfo implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    public String returnCode;

    @Expose
    @SerializedName("Data")
    public SalePageAdditionalInfoData data;

    @Expose
    @SerializedName("Message")
    public String message;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Returns null when the response carried no data.
     */
    public MainImageVideo getMainImageVideo() {
        if (data == null) {
            return null;
        } else {
            return data.getMainImageVideo();
        }
    }

    /**
     * A fresh empty list comes back when data or its MoreInfo is missing; otherwise the list is
     * the copy that data builds.
     */
    public ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {
        if (data == null || data.getMoreInfo() == null) {
            return new ArrayList<>();
        }
        return data.getNotKeyPropertyList();
    }

    /**
     * An empty string comes back when data or its MoreInfo is missing; otherwise the content is
     * read directly from MoreInfo.
     */
    public String getSaleProductDescContent() {
        if (data == null || data.getMoreInfo() == null) {
            return "";
        } else {
            return data.getMoreInfo().SaleProductDesc_Content;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeValue records the Parcelable's type along with its contents and accepts null, so
        // readValue can rebuild it or return null.
        dest.writeValue(this.data);
        dest.writeString(this.message);
    }

    /**
     * Gives Gson a no-argument constructor to create the object before it fills the annotated
     * fields.
     */
    public SalePageAdditionalInfo() {
    }

    public SalePageAdditionalInfo(Parcel in) {
        this.returnCode = in.readString();
        this.data = (SalePageAdditionalInfoData) in.readValue(SalePageAdditionalInfoData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<SalePageAdditionalInfo> CREATOR = new Parcelable.Creator<SalePageAdditionalInfo>() {
        @Override
        public SalePageAdditionalInfo createFromParcel(Parcel source) {
            return new SalePageAdditionalInfo(source);
        }

        @Override
        public SalePageAdditionalInfo[] newArray(int size) {
            return new SalePageAdditionalInfo[size];
        }
    };
}

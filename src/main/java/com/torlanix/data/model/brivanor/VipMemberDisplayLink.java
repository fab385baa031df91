/*
 * Wraps a response made of a return code, a message and a list of VipMemberDisplayLinkData, which
 * Gson maps from ReturnCode, Data and Message, and parcels it. Unlike the typed lists in the other
 * classes, this list goes through writeList and readList. Those calls store each element with its
 * own type tag and need a class loader to rebuild it.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipMemberDisplayLink  implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;

    /**
     * data starts as null for objects built with the no-arg constructor, but the Parcel
     * constructor replaces it with a new list.
     */
    @SerializedName("Data")
    @Expose
    public List<VipMemberDisplayLinkData> data = null;

    @SerializedName("Message")
    @Expose
    public String message;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<VipMemberDisplayLinkData> getData() {
        return data;
    }

    public void setData(List<VipMemberDisplayLinkData> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /* parcelable method */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    public VipMemberDisplayLink() {}

    public VipMemberDisplayLink(Parcel in) {
        this.returnCode = in.readString();
        this.data = new ArrayList<VipMemberDisplayLinkData>();
        // readList appends into the list created just above and uses VipMemberDisplayLinkData's
        // class loader to resolve each element's stored type.
        in.readList(this.data, VipMemberDisplayLinkData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<VipMemberDisplayLink> CREATOR = new Parcelable.Creator<VipMemberDisplayLink>() {
        @Override
        public VipMemberDisplayLink createFromParcel(Parcel source) {
            return new VipMemberDisplayLink(source);
        }

        @Override
        public VipMemberDisplayLink[] newArray(int size) {
            return new VipMemberDisplayLink[size];
        }
    };
}

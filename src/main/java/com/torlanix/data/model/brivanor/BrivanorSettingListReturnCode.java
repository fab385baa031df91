/*
 * Wraps a return code, a message and a list of BrivanorSettingList entries, and parcels them as
 * string, typed list, string. The Parcel constructor reads them back in that same order and hands
 * each list element to BrivanorSettingList.CREATOR. Any change to field order in either class must
 * be made on both the write side and the read side.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrivanorSettingListReturnCode implements Parcelable {
    public String ReturnCode;
    public ArrayList<BrivanorSettingList> Data;
    public String Message;

    public BrivanorSettingListReturnCode(String returnCode, ArrayList<BrivanorSettingList> data, String message) {
        this.ReturnCode = returnCode;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up here.
        this.Data = data;
        this.Message = message;
    }

    public ArrayList<BrivanorSettingList> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setData(ArrayList<BrivanorSettingList> data) {
        this.Data = data;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setReturnCode(String returnCode) {
        this.ReturnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeTypedList records the element count first, or -1 for a null list, so a null Data
        // comes back as null rather than as an empty list.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Message);
    }

    public BrivanorSettingListReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        // The element CREATOR builds each entry in turn, so entries must have been written by
        // BrivanorSettingList.writeToParcel.
        this.Data = in.createTypedArrayList(BrivanorSettingList.CREATOR);
        this.Message = in.readString();
    }

    public static final Creator<BrivanorSettingListReturnCode> CREATOR = new Creator<BrivanorSettingListReturnCode>() {
        @Override
        public BrivanorSettingListReturnCode createFromParcel(Parcel source) {
            return new BrivanorSettingListReturnCode(source);
        }

        @Override
        public BrivanorSettingListReturnCode[] newArray(int size) {
            return new BrivanorSettingListReturnCode[size];
        }
    };

}

/*
 * Wraps a response of a return code, a message and a VIPMemberDisplaySettingsData payload,
 * readable only through getters, and moves it through a Parcel. The Parcel constructor mirrors the
 * string, Parcelable, string order used by writeToParcel.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPMemberDisplaySettings implements Parcelable{
    public String ReturnCode;
    public VIPMemberDisplaySettingsData Data;
    public String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public VIPMemberDisplaySettingsData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeParcelable(Data, flags);
        dest.writeString(Message);
    }

    public VIPMemberDisplaySettings() {}

    public VIPMemberDisplaySettings(Parcel in) {
        ReturnCode = in.readString();
        // VIPMemberDisplaySettingsData's class loader lets readParcelable find the class named by
        // writeParcelable. A null Data comes back as null.
        Data = in.readParcelable(VIPMemberDisplaySettingsData.class.getClassLoader());
        Message = in.readString();
    }

    public static final Parcelable.Creator<VIPMemberDisplaySettings> CREATOR = new Parcelable.Creator<VIPMemberDisplaySettings>() {
        @Override
        public VIPMemberDisplaySettings createFromParcel(Parcel source) {
            return new VIPMemberDisplaySettings(source);
        }

        @Override
        public VIPMemberDisplaySettings[] newArray(int size) {
            return new VIPMemberDisplaySettings[size];
        }
    };
}

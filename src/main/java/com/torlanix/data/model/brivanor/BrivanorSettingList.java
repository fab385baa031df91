/*
 * Holds a single named on/off setting and lets it pass between Android components as a Parcelable.
 * The Parcel constructor and CREATOR rebuild it by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class BrivanorSettingList implements Parcelable {
    public String Name;
    public boolean IsEnable;

    public BrivanorSettingList(String name, boolean isEnable) {
        this.Name = name;
        this.IsEnable = isEnable;
    }

    public String getName() {
        return Name;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        // The boolean is packed into one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.IsEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * Name must be read before IsEnable, mirroring the write order, or the string and flag bytes
     * would be misread.
     */
    public BrivanorSettingList(Parcel in) {
        this.Name = in.readString();
        this.IsEnable = in.readByte() != 0;
    }

    public static final Creator<BrivanorSettingList> CREATOR = new Creator<BrivanorSettingList>() {
        @Override
        public BrivanorSettingList createFromParcel(Parcel source) {
            return new BrivanorSettingList(source);
        }

        @Override
        public BrivanorSettingList[] newArray(int size) {
            return new BrivanorSettingList[size];
        }
    };
}

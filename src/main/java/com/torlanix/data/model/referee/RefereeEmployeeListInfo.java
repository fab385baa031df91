/*
 * One employee entry, an id and a full name, that travels through a Parcel with the id written
 * first. The public constructor sets only the name and leaves Id at 0, while the private
 * constructor restores both fields and is reached through CREATOR.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeEmployeeListInfo implements Parcelable {
    public int Id;
    public String FullName;

    public RefereeEmployeeListInfo(String fullName) {
        this.FullName = fullName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(FullName);
    }

    private RefereeEmployeeListInfo(Parcel in) {
        Id = in.readInt();
        FullName = in.readString();
    }

    public static final Creator<RefereeEmployeeListInfo> CREATOR = new Creator<RefereeEmployeeListInfo>() {
        public RefereeEmployeeListInfo createFromParcel(Parcel source) {
            return new RefereeEmployeeListInfo(source);
        }

        public RefereeEmployeeListInfo[] newArray(int size) {
            return new RefereeEmployeeListInfo[size];
        }
    };
}

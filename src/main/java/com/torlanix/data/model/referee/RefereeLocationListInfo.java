/*
 * One location entry with an id, a name, and longitude and latitude kept as strings, carried
 * through a Parcel in the order id, name, longitude, latitude. The public constructor sets only
 * the name, leaving Id at 0 and both coordinates null. The private Parcel constructor restores all
 * four fields and is reached through CREATOR.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeLocationListInfo implements Parcelable {
    public int Id;
    public String Name;
    public String Longitude;
    public String Latitude;

    public RefereeLocationListInfo(String name) {
        this.Name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Longitude);
        dest.writeString(Latitude);
    }

    private RefereeLocationListInfo(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Longitude = in.readString();
        Latitude = in.readString();
    }

    public static final Creator<RefereeLocationListInfo> CREATOR = new Creator<RefereeLocationListInfo>() {
        public RefereeLocationListInfo createFromParcel(Parcel source) {
            return new RefereeLocationListInfo(source);
        }

        public RefereeLocationListInfo[] newArray(int size) {
            return new RefereeLocationListInfo[size];
        }
    };
}

/*
 * Location name and name returned after inserting a referee, passed through a Parcel as two
 * strings in that order. Its only declared constructor is private, so code outside the class gets
 * instances from CREATOR rather than by calling new.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeInsertInfo implements Parcelable {
    public String LocationName;
    public String Name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LocationName);
        dest.writeString(Name);
    }

    private RefereeInsertInfo(Parcel in) {
        LocationName = in.readString();
        Name = in.readString();
    }

    public static final Creator<RefereeInsertInfo> CREATOR = new Creator<RefereeInsertInfo>() {
        public RefereeInsertInfo createFromParcel(Parcel source) {
            return new RefereeInsertInfo(source);
        }

        public RefereeInsertInfo[] newArray(int size) {
            return new RefereeInsertInfo[size];
        }
    };
}

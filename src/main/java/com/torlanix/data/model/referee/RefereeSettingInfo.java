/*
 * Two settings flags, whether the employee column shows and whether login is required, carried
 * through a Parcel as ints in that order. Each flag is written as 1 or 0, and the Parcel
 * constructor treats only 1 as true, so IsRequireLogin set to true writes 1 and reads back as
 * true.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

public final class RefereeSettingInfo implements Parcelable {

    public boolean IsEmployeeColumnVisible;
    public boolean IsRequireLogin;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IsEmployeeColumnVisible ? 1 : 0);
        dest.writeInt(this.IsRequireLogin ? 1 : 0);
    }

    public RefereeSettingInfo() {
    }

    private RefereeSettingInfo(Parcel in) {
        this.IsEmployeeColumnVisible = in.readInt() == 1;
        this.IsRequireLogin = in.readInt() == 1;
    }

    public static final Parcelable.Creator<RefereeSettingInfo> CREATOR = new Parcelable.Creator<RefereeSettingInfo>() {
        public RefereeSettingInfo createFromParcel(Parcel source) {
            return new RefereeSettingInfo(source);
        }

        public RefereeSettingInfo[] newArray(int size) {
            return new RefereeSettingInfo[size];
        }
    };
}

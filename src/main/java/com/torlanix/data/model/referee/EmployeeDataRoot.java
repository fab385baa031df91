/*
 * Wraps a list of referee employee entries so that it can pass through an Android Parcel as one
 * object, and RefereeEmployeeList nests it under its Data field. The list is written and read as a
 * typed list built with RefereeEmployeeListInfo.CREATOR, and a null list stays null.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmployeeDataRoot implements Parcelable {
    public ArrayList<RefereeEmployeeListInfo> EmployeeList;

    public EmployeeDataRoot() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(EmployeeList);
    }

    public EmployeeDataRoot(Parcel in) {
        this.EmployeeList = in.createTypedArrayList(RefereeEmployeeListInfo.CREATOR);
    }

    public static final Creator<EmployeeDataRoot> CREATOR = new Creator<EmployeeDataRoot>() {
        public EmployeeDataRoot createFromParcel(Parcel in) {
            return new EmployeeDataRoot(in);
        }

        public EmployeeDataRoot[] newArray(int size) {
            return new EmployeeDataRoot[size];
        }
    };
}

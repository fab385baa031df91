/*
 * Describes one member card level: id, name, level, image path, the conditions to upgrade and to
 * renew, an ExpireDay number and a description. Parcelling writes the eight fields in declaration
 * order, and the Parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MemberCardInfo implements Parcelable {
    public int Id;
    public String Name;
    public int Level;
    public String ImagePath;
    public ArrayList<MemberUpgradeCondition> UpgradeConditionList;
    public ArrayList<MemberRenewCondition> RenewConditionList;
    public int ExpireDay;
    public String Description;

    public MemberCardInfo() {
    }

    public static final Creator<MemberCardInfo> CREATOR = new Creator<MemberCardInfo>() {
        @Override
        public MemberCardInfo createFromParcel(Parcel in) {
            return new MemberCardInfo(in);
        }

        @Override
        public MemberCardInfo[] newArray(int size) {
            return new MemberCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.Id);
        parcel.writeString(this.Name);
        parcel.writeInt(this.Level);
        parcel.writeString(this.ImagePath);
        // writeTypedList writes a count and then calls each element's own writeToParcel, so
        // MemberUpgradeCondition and MemberRenewCondition must stay parcelable.
        parcel.writeTypedList(this.UpgradeConditionList);
        parcel.writeTypedList(this.RenewConditionList);
        parcel.writeInt(this.ExpireDay);
        parcel.writeString(this.Description);
    }

    public MemberCardInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Level = in.readInt();
        this.ImagePath = in.readString();
        // Each list is rebuilt with its element type's CREATOR. A null list that was written comes
        // back null, and an empty one comes back empty.
        this.UpgradeConditionList = in.createTypedArrayList(MemberUpgradeCondition.CREATOR);
        this.RenewConditionList = in.createTypedArrayList(MemberRenewCondition.CREATOR);
        this.ExpireDay = in.readInt();
        this.Description = in.readString();
    }
}

/*
 * Payload of a shop's member card reply: the list of available cards and the shop's card setting.
 * It is parcelled with the setting first and the list second.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CrmShopMemberCardData implements Parcelable {

    public ArrayList<MemberCardInfo> MemberCardList;
    public MemberCardSetting MemberCardSetting;

    public CrmShopMemberCardData() {
    }

    public CrmShopMemberCardData(Parcel in) {
        // The class literal resolves to the MemberCardSetting type, not to the field with the same
        // name.
        MemberCardSetting = in.readParcelable(MemberCardSetting.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so MemberCardList can be
        // null after unparcelling.
        MemberCardList = in.createTypedArrayList(MemberCardInfo.CREATOR);
    }

    public static final Creator<CrmShopMemberCardData> CREATOR = new Creator<CrmShopMemberCardData>() {
        @Override
        public CrmShopMemberCardData createFromParcel(Parcel in) {
            return new CrmShopMemberCardData(in);
        }

        @Override
        public CrmShopMemberCardData[] newArray(int size) {
            return new CrmShopMemberCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(MemberCardSetting, i);
        parcel.writeTypedList(MemberCardList);
    }
}

/*
 * Wraps a shop's member card reply, with a return code, a message and a CrmShopMemberCardData
 * payload, and makes it parcelable.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmShopMemberCard implements Parcelable {

    public String ReturnCode;
    public String Message;
    public CrmShopMemberCardData Data;

    public CrmShopMemberCard() {
    }

    /**
     * Reads return code, data, then message. This differs from the field declaration order but
     * matches writeToParcel, so the two must change together.
     */
    public CrmShopMemberCard(Parcel in) {
        ReturnCode = in.readString();
        // A null Data written by writeParcelable is restored as null.
        this.Data = in.readParcelable(CrmShopMemberCardData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<CrmShopMemberCard> CREATOR = new Creator<CrmShopMemberCard>() {
        @Override
        public CrmShopMemberCard createFromParcel(Parcel in) {
            return new CrmShopMemberCard(in);
        }

        @Override
        public CrmShopMemberCard[] newArray(int size) {
            return new CrmShopMemberCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ReturnCode);
        parcel.writeParcelable(Data, i);
        parcel.writeString(this.Message);
    }
}

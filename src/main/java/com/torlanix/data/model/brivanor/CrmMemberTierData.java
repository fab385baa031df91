/*
 * Wraps a member tier reply: a return code, a message and the tier itself in Data. All of it can
 * be written to and rebuilt from a Parcel.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * put member tier info
 */
public class CrmMemberTierData implements Parcelable {
    public String ReturnCode;
    public CrmMemberTier Data;
    public String Message;

    public CrmMemberTierData() {
    }

    public static final Creator<CrmMemberTierData> CREATOR = new Creator<CrmMemberTierData>() {
        @Override
        public CrmMemberTierData createFromParcel(Parcel in) {
            return new CrmMemberTierData(in);
        }

        @Override
        public CrmMemberTierData[] newArray(int size) {
            return new CrmMemberTierData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is return code, data, message. The Parcel constructor must read in exactly
     * this order, or each field picks up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ReturnCode);
        parcel.writeParcelable(this.Data, i);
        parcel.writeString(this.Message);
    }

    public CrmMemberTierData(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(CrmMemberTier.class.getClassLoader());
        this.Message = in.readString();
    }
}

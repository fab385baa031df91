/*
 * Holds one member record, made up of an integer id, a code and a cell phone number. Gson fills it
 * from the JSON keys named by the FIELD_ constants, and it can be passed between Android
 * components as a Parcelable. The parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the three fields in the same order.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWizardMemberInfo implements Parcelable {
	
	public static final String FIELD_MEMBER_ID = "MemberId";
	public static final String FIELD_MEMBER_CODE = "MemberCode";
	public static final String FIELD_MEMBER_CELL_PHONE = "MemberCellPhone";
	
	@SerializedName(FIELD_MEMBER_ID)
	public int mMemberId; 
	
	@SerializedName(FIELD_MEMBER_CODE)
	public String mMemberCode;
	
	@SerializedName(FIELD_MEMBER_CELL_PHONE)
	public String mMemberCellPhone;

	public String getMemberCellPhone() {
        return mMemberCellPhone;
    }

    public String getMemberCode() {
        return mMemberCode;
    }

    public int getMemberId() {
        return mMemberId;
    }

    public void setMemberCellPhone(String memberCellPhone) {
        mMemberCellPhone = memberCellPhone;
    }

    public void setMemberCode(String memberCode) {
        mMemberCode = memberCode;
    }

    public void setMemberId(int memberId) {
        mMemberId = memberId;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is id, code, then phone, and the Parcel constructor below reads them back in
		// exactly this order.
		dest.writeInt(this.mMemberId);
		dest.writeString(this.mMemberCode);
		dest.writeString(this.mMemberCellPhone);
	}
	
	public LocationWizardMemberInfo() {
		// Default Constructor
	}

	public LocationWizardMemberInfo(Parcel in) {
		this.mMemberId = in.readInt();
		// A null code or phone survives the round trip, because writeString accepts null and
		// readString returns it.
		this.mMemberCode = in.readString();
		this.mMemberCellPhone = in.readString();
	}

	public static final Parcelable.Creator<LocationWizardMemberInfo> CREATOR = new Parcelable.Creator<LocationWizardMemberInfo>() {
		@Override
		public LocationWizardMemberInfo createFromParcel(Parcel parcel) {
			return new LocationWizardMemberInfo(parcel);
		}
		
		@Override
		public LocationWizardMemberInfo[] newArray(int size) {
			return new LocationWizardMemberInfo[size];
		}
	};

}

/*
 * Wraps a server reply as a return code, a message and one LocationWizardMemberInfo taken from the
 * "Data" key, and lets the whole reply be parceled. The nested member is written with
 * writeParcelable and read with readParcelable. Its own Parcelable code therefore runs inside this
 * one, and both classes must keep their read and write orders in step.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWizardMemberInfoRoot implements Parcelable {

    public static final String FIELD_MESSAGE = "Message";
	public static final String FIELD_RETURN_CODE = "ReturnCode";
	public static final String FIELD_DATA = "Data";
	
	@SerializedName(FIELD_MESSAGE)
	public String mMessage;
    
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    /**
     * Named mCrmMemberInfo but filled from the JSON key "Data". It stays null if the reply has no
     * such key.
     */
    @SerializedName(FIELD_DATA)
	public LocationWizardMemberInfo mCrmMemberInfo;

	public LocationWizardMemberInfo getCrmMemberInfo() {
        return mCrmMemberInfo;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setCrmMemberInfo(LocationWizardMemberInfo crmMemberInfo) {
        mCrmMemberInfo = crmMemberInfo;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        mReturnCode = returnCode;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        // writeParcelable stores the member's class name before its fields, and it writes a null
        // member as a null marker so that readParcelable returns null.
        dest.writeParcelable(this.mCrmMemberInfo, flags);
	}
	
	public LocationWizardMemberInfoRoot() {
		// Default Constructor
	}

	public LocationWizardMemberInfoRoot(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
		// Passing LocationWizardMemberInfo's class loader lets readParcelable resolve the class
		// name stored above when it rebuilds the nested member.
		this.mCrmMemberInfo = in.readParcelable(LocationWizardMemberInfo.class.getClassLoader());
    }
	
	public static final Parcelable.Creator<LocationWizardMemberInfoRoot> CREATOR = new Parcelable.Creator<LocationWizardMemberInfoRoot>() {
		@Override
		public LocationWizardMemberInfoRoot createFromParcel(Parcel parcel) {
			return new LocationWizardMemberInfoRoot(parcel);
		}
		
		@Override
		public LocationWizardMemberInfoRoot[] newArray(int size) {
			return new LocationWizardMemberInfoRoot[size];
		}
	};

}

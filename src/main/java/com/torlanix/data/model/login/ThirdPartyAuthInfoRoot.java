/*
 * Models a reply made of a return code, a message and a ThirdPartyAuthInfoData object taken from
 * the "Data" key, and lets it be read by Gson and parceled. It is parceled in the order return
 * code, message, nested data. The nested data goes through writeParcelable and readParcelable, so
 * its own field order must stay consistent as well.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 取得店家在第三方認證網站上的設定資訊
 */
public class ThirdPartyAuthInfoRoot implements Parcelable {

	public static final String FIELD_RETURN_CODE = "ReturnCode";
	public static final String FIELD_MESSAGE = "Message";
	public static final String FIELD_DATA = "Data";

	@SerializedName(FIELD_RETURN_CODE)
	public String mReturnCode;

	@SerializedName(FIELD_MESSAGE)
	public String mMessage;

    /**
     * Null when the reply lacks "Data", and getData then returns null.
     */
    @SerializedName(FIELD_DATA)
    public ThirdPartyAuthInfoData mData;

	public String getMessage() {
		return mMessage;
	}

	public String getReturnCode() {
		return mReturnCode;
	}

	public ThirdPartyAuthInfoData getData() {
		return mData;
	}

    /**
     * Same as {@link #setData}.
     */
	public void setDatum(ThirdPartyAuthInfoData data) {
		mData = data;
	}

    public void setData(ThirdPartyAuthInfoData data) {
        mData = data;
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
		dest.writeString(this.mReturnCode);
		dest.writeString(this.mMessage);
		// The nested object goes last with its class name, and its own writeToParcel then writes
		// the flag and three strings.
		dest.writeParcelable(this.mData, flags);
	}

	public ThirdPartyAuthInfoRoot() {
	}

	public ThirdPartyAuthInfoRoot(Parcel in) {
		this.mReturnCode = in.readString();
		this.mMessage = in.readString();
		// ThirdPartyAuthInfoData's class loader resolves the stored class name, and a null mData
		// written above reads back as null.
		this.mData = in.readParcelable(ThirdPartyAuthInfoData.class
				.getClassLoader());
	}

	public static final Parcelable.Creator<ThirdPartyAuthInfoRoot> CREATOR = new Parcelable.Creator<ThirdPartyAuthInfoRoot>() {
		@Override
		public ThirdPartyAuthInfoRoot createFromParcel(Parcel parcel) {
			return new ThirdPartyAuthInfoRoot(parcel);
		}

		@Override
		public ThirdPartyAuthInfoRoot[] newArray(int size) {
			return new ThirdPartyAuthInfoRoot[size];
		}
	};

}

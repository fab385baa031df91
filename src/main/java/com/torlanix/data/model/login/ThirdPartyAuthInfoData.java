/*
 * Holds the settings for a third-party sign-in: an on/off flag, a type definition string, button
 * content and an OAuth URL. Gson fills these from the keys in the FIELD_ constants, and
 * ThirdPartyAuthInfoRoot holds one instance under its "Data" key. In the parcel the flag comes
 * first as an int, followed by the three strings in a fixed order that the Parcel constructor
 * repeats.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @see ThirdPartyAuthInfoRoot
 */
public class ThirdPartyAuthInfoData implements Parcelable {

	public static final String FIELD_THIRDPARTY_AUTH_TYPEDEF = "ThirdpartyAuthTypeDef";
	public static final String FIELD_THIRDPARTY_AUTH_BTN_CONTENT = "ThirdpartyAuthButtonContent";
	/**
	 * The constant's name differs from the key it holds. Gson reads the key
	 * "EnableThirdpartyAuthMember" into mHasThirdPartyAuthMember.
	 */
	public static final String FIELD_HAS_THIRDPARTY_AUTHINFO = "EnableThirdpartyAuthMember";
	public static final String FIELD_THIRDPARTY_AUTH_URL = "ThirdPartyOAuthUrl";

	/**
	 * Stays false when the key is missing from the JSON, because the field keeps its primitive
	 * default.
	 */
	@SerializedName(FIELD_HAS_THIRDPARTY_AUTHINFO)
	public boolean mHasThirdPartyAuthMember;

	@SerializedName(FIELD_THIRDPARTY_AUTH_TYPEDEF)
	public String mThirdPartyAuthTypeDef;

	@SerializedName(FIELD_THIRDPARTY_AUTH_BTN_CONTENT)
	public String mThirdPartyAuthBtnContent;

	@SerializedName(FIELD_THIRDPARTY_AUTH_URL)
	public String mThirdPartyAuthUrl;

	public String getThirdPartyAuthTypeDef() {
		return mThirdPartyAuthTypeDef;
	}

	public String getThirdPartyAuthUrl() {
		return mThirdPartyAuthUrl;
	}

	public String getThirdPartyBtnContent() {
		return mThirdPartyAuthBtnContent;
	}

	public boolean isThirdPartyAuthＭember() {
		return this.mHasThirdPartyAuthMember;
	}

	public void setIsThirdPartyAuthMember(boolean isThirdPartyAuthMember) {
		this.mHasThirdPartyAuthMember = isThirdPartyAuthMember;
	}

	/**
	 * Sets the same property as {@link #setIsThirdPartyAuthMember}.
	 */
	public void setThirdPartyAuthNumber(boolean hasThirdPartyAuthNumber) {
		// Calls to this setter and to setIsThirdPartyAuthMember overwrite each other, so the last
		// call wins.
		this.mHasThirdPartyAuthMember = hasThirdPartyAuthNumber;
	}

	public void setThirdPartyAuthTypeDef(String thirdPartyAuthTypeDef) {
		this.mThirdPartyAuthTypeDef = thirdPartyAuthTypeDef;
	}

	public void setThirdPartyAuthUrl(String thirdPartyAuthUrl) {
		this.mThirdPartyAuthUrl = thirdPartyAuthUrl;
	}

	public void setThirdPartyBtnContent(String thirdPartyBtnContent) {
		this.mThirdPartyAuthBtnContent = thirdPartyBtnContent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flag is stored as an int, true as 1 and false as 0, ahead of the strings.
		dest.writeInt(this.mHasThirdPartyAuthMember ? 1 : 0);
		dest.writeString(this.mThirdPartyAuthTypeDef);
		dest.writeString(this.mThirdPartyAuthBtnContent);
		dest.writeString(this.mThirdPartyAuthUrl);
	}

	public ThirdPartyAuthInfoData() {
	}

	public ThirdPartyAuthInfoData(Parcel in) {
		// Only the value 1 reads back as true; 0 or any other int gives false, which matches the
		// 1/0 encoding written above.
		this.mHasThirdPartyAuthMember = in.readInt() == 1;
		// The three strings follow in the order type definition, button content, URL, exactly as
		// writeToParcel writes them.
		this.mThirdPartyAuthTypeDef = in.readString();
		this.mThirdPartyAuthBtnContent = in.readString();
		this.mThirdPartyAuthUrl = in.readString();
	}

	public static final Parcelable.Creator<ThirdPartyAuthInfoData> CREATOR = new Parcelable.Creator<ThirdPartyAuthInfoData>() {

		@Override
		public ThirdPartyAuthInfoData createFromParcel(Parcel source) {
			return new ThirdPartyAuthInfoData(source);
		}

		@Override
		public ThirdPartyAuthInfoData[] newArray(int size) {
			return new ThirdPartyAuthInfoData[size];
		}
	};
}

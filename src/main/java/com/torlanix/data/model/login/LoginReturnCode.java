/*
 * Carries three plain strings, a return code, data and a message, in public fields that are
 * parceled in that order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginReturnCode implements Parcelable{
	
	public String ReturnCode;
	/**
	 * Data is a single string here, whereas LoginThirdPartyReturnCode and ThirdPartyAuthInfoRoot
	 * nest an object under Data.
	 */
	public String Data;
	public String Message;
	public LoginReturnCode() {
		
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ReturnCode);
		dest.writeString(this.Data);
		dest.writeString(this.Message);
	}
	
	/**
	 * Reads the fields in the same order writeToParcel writes them: return code, data, message.
	 */
	public LoginReturnCode(Parcel in) {
		this.ReturnCode = in.readString();
		this.Data = in.readString();
		this.Message = in.readString();
	}
	
	public static Parcelable.Creator<LoginReturnCode> CREATOR = new Parcelable.Creator<LoginReturnCode>() {
		@Override
		public LoginReturnCode createFromParcel(Parcel parcel) {
			return new LoginReturnCode(parcel);
		}
		
		@Override
		public LoginReturnCode[] newArray(int size) {
			return new LoginReturnCode[size];
		}
	};
	
}

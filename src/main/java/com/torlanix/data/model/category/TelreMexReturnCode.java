/*
 * Wraps a TelreMexData result with a return code and a message, offers bean accessors, and parcels
 * the three values. Data is nested with writeParcelable, which records its class so the reader can
 * find the matching CREATOR.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

public class TelreMexReturnCode implements Parcelable{

	public String ReturnCode;
	public TelreMexData Data;
	public String Message;

	public TelreMexReturnCode() {}

	public String getReturnCode() {
		return this.ReturnCode;
	}
	public void setReturnCode(String returnCode) {
		this.ReturnCode = returnCode;
	}
	public TelreMexData getData() {
		return this.Data;
	}
	public void setData(TelreMexData telreMexData) {
		this.Data = telreMexData;
	}
	public String getMessage() {
		return this.Message;
	}
	public void setMessage(String message) {
		this.Message = message;
	}

	/**
	 * Static accessor that returns the same shared CREATOR instance.
	 */
	public static Parcelable.Creator<TelreMexReturnCode> getCREATOR() {
		return CREATOR;
	}

	public static final Parcelable.Creator<TelreMexReturnCode> CREATOR = new Parcelable.Creator<TelreMexReturnCode>() {
		public TelreMexReturnCode createFromParcel(Parcel in) {
			return new TelreMexReturnCode(in);
		}

		public TelreMexReturnCode[] newArray(int size) {
			return new TelreMexReturnCode[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes go through the getters and reads through the setters, so the order ReturnCode,
		// Data, Message must match on both sides; flags are passed on to the nested Data.
		out.writeString(this.getReturnCode());
        out.writeParcelable(this.getData(), flags);
        out.writeString(this.getMessage());
	}

	public TelreMexReturnCode(Parcel in) {
		this.setReturnCode(in.readString());
        // The class loader is needed so readParcelable can find TelreMexData; a null Data
        // reads back as null.
        this.setData((TelreMexData) in.readParcelable(TelreMexData.class.getClassLoader()));
        this.setMessage(in.readString());
	}
}

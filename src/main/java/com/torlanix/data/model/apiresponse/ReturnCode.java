/*
 * Carries four strings, ReturnCode, Data, Message and uAUTH, and parcels them in that order; the
 * private Parcel constructor reads them back in the same order through CREATOR.
 */
package com.torlanix.data.model.apiresponse;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReturnCode implements Parcelable {
	/**
	 * This field shares the class name, so inside the class ReturnCode alone names the String;
	 * writeString and readString keep a null value null.
	 */
	public String ReturnCode;
	public String Data;
	public String Message;
	public String uAUTH;

	public ReturnCode() {}

	public static final Parcelable.Creator<ReturnCode> CREATOR = new Parcelable.Creator<ReturnCode>() {
		public ReturnCode createFromParcel(Parcel in) {
			return new ReturnCode(in);
		}

		public ReturnCode[] newArray(int size) {
			return new ReturnCode[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.ReturnCode);
		out.writeString(this.Data);
		out.writeString(this.Message);
		out.writeString(this.uAUTH);
	}

	private ReturnCode(Parcel in) {
		this.ReturnCode = in.readString();
		this.Data = in.readString();
		this.Message = in.readString();
		this.uAUTH = in.readString();
	}

}

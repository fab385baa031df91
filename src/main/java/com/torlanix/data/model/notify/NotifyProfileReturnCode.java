/*
 * Wraps a return code, a NotifyProfileOutputData payload and a message, and copies all three
 * through one Parcel. The payload is written inline, with no class name or null marker, so reading
 * calls its creator directly at the same position.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotifyProfileReturnCode implements Parcelable {
    public String ReturnCode;

    public NotifyProfileOutputData Data;

    public String Message;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ReturnCode);
		// Data is written by calling its writeToParcel, which requires Data to be non-null when
		// this object is parcelled.
		this.Data.writeToParcel(dest, flags);
		dest.writeString(this.Message);
	}

	public NotifyProfileReturnCode() {
	}

	private NotifyProfileReturnCode(Parcel in) {
		this.ReturnCode = in.readString();
		// The payload is rebuilt in place between the two strings, so the read order ReturnCode,
		// Data, Message must match the write order exactly.
		this.Data = NotifyProfileOutputData.CREATOR.createFromParcel(in);
		this.Message = in.readString();
	}

	public static final Parcelable.Creator<NotifyProfileReturnCode> CREATOR = new Parcelable
			.Creator<NotifyProfileReturnCode>() {
		public NotifyProfileReturnCode createFromParcel(Parcel source) {
			return new NotifyProfileReturnCode(source);
		}

		public NotifyProfileReturnCode[] newArray(int size) {
			return new NotifyProfileReturnCode[size];
		}
	};
}

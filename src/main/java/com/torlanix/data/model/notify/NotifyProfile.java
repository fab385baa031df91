/*
 * Represents one push-notification setting as an identifier, a type string and an on/off switch,
 * and copies it through a Parcel. It is the element type of the lists in NotifyProfileInputData
 * and NotifyProfileOutputData.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotifyProfile implements Parcelable {
    public String GUID;
    public String type;
	public boolean switchValue;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.GUID);
		dest.writeString(this.type);
		// The boolean is stored as an int, 1 for true and 0 for false.
		dest.writeInt(this.switchValue ? 1 : 0);
	}

	public NotifyProfile() {
	}

	private NotifyProfile(Parcel in) {
		this.GUID = in.readString();
		this.type = in.readString();
		// Only exactly 1 reads back as true; any other int, such as 2, gives false.
		this.switchValue = in.readInt() == 1;
	}

	public static final Creator<NotifyProfile> CREATOR = new Creator<NotifyProfile>() {
		@Override
		public NotifyProfile createFromParcel(Parcel source) {
			return new NotifyProfile(source);
		}

		@Override
		public NotifyProfile[] newArray(int size) {
			return new NotifyProfile[size];
		}
	};
}

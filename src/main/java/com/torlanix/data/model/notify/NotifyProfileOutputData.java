/*
 * Pairs a member number with that member's list of NotifyProfile settings and copies both through
 * a Parcel, the int first and the list second. NotifyProfileReturnCode embeds it directly.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NotifyProfileOutputData implements Parcelable {

	/**
	 * An int, so a member number missing from the source stays 0.
	 */
	public int MemberID;

	public ArrayList<NotifyProfile> APPPushProfileList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.MemberID);
		dest.writeTypedList(this.APPPushProfileList);
	}

	public NotifyProfileOutputData() {
	}

	private NotifyProfileOutputData(Parcel in) {
		this.MemberID = in.readInt();
		// The list is read after the int, matching writeToParcel; a null list is written as -1 and
		// comes back null.
		this.APPPushProfileList = in.createTypedArrayList(NotifyProfile.CREATOR);
	}

	public static final Parcelable.Creator<NotifyProfileOutputData> CREATOR = new Parcelable
			.Creator<NotifyProfileOutputData>() {
		public NotifyProfileOutputData createFromParcel(Parcel source) {
			return new NotifyProfileOutputData(source);
		}

		public NotifyProfileOutputData[] newArray(int size) {
			return new NotifyProfileOutputData[size];
		}
	};
}

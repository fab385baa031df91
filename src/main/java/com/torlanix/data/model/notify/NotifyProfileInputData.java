/*
 * Wraps a list of NotifyProfile entries so the whole list can be passed as one Parcel, with each
 * entry written by NotifyProfile's own writeToParcel.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NotifyProfileInputData implements Parcelable {
	public ArrayList<NotifyProfile> appPushProfileDataEntites;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the element count followed by each entry, or -1 when the list is
		// null.
		dest.writeTypedList(appPushProfileDataEntites);
	}

	public NotifyProfileInputData() {
	}

	private NotifyProfileInputData(Parcel in) {
		// createTypedArrayList reads that count back, returns null for -1, and rebuilds each entry
		// with NotifyProfile.CREATOR; an empty list comes back empty rather than null.
		appPushProfileDataEntites = in.createTypedArrayList(NotifyProfile.CREATOR);
	}

	public static final Parcelable.Creator<NotifyProfileInputData> CREATOR = new Parcelable
			.Creator<NotifyProfileInputData>() {
		public NotifyProfileInputData createFromParcel(Parcel source) {
			return new NotifyProfileInputData(source);
		}

		public NotifyProfileInputData[] newArray(int size) {
			return new NotifyProfileInputData[size];
		}
	};
}

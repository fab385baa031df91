/*
 * Parcelable wrapper around a list of PhpInfomoduleItem entries, written as a typed list and
 * rebuilt through PhpInfomoduleItem.CREATOR.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PhpInfomoduleList implements Parcelable {
	/**
	 * Not initialized, so feed stays null until it is assigned or unparceled, and a null list
	 * comes back as null after a Parcel round trip.
	 */
	public ArrayList<PhpInfomoduleItem> feed;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(feed);
	}

	public PhpInfomoduleList() {
	}

	private PhpInfomoduleList(Parcel in) {
		feed = in.createTypedArrayList(PhpInfomoduleItem.CREATOR);
	}

	public static final Parcelable.Creator<PhpInfomoduleList> CREATOR = new Parcelable.Creator<PhpInfomoduleList>() {
		@Override
		public PhpInfomoduleList createFromParcel(Parcel source) {
			return new PhpInfomoduleList(source);
		}

		@Override
		public PhpInfomoduleList[] newArray(int size) {
			return new PhpInfomoduleList[size];
		}
	};
}

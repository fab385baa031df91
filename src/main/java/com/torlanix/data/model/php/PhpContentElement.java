/*
 * Parcelable holder of a nullable title and a uuid, used as the content field of the other models.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class PhpContentElement extends AbstractBaseModel implements Parcelable {

	@Nullable public String title;
	public String uuid;

	public PhpContentElement() {
	}

	/**
	 * Reads only title and then uuid, matching writeToParcel. The fields inherited from
	 * AbstractBaseModel are not part of this element's Parcel layout and keep their defaults after
	 * unparceling.
	 */
	private PhpContentElement(Parcel in) {
		title = in.readString();
		uuid = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(uuid);
	}

	public static final Parcelable.Creator<PhpContentElement> CREATOR = new Parcelable.Creator<PhpContentElement>() {

		@Override
		public PhpContentElement createFromParcel(Parcel source) {
			return new PhpContentElement(source);
		}

		@Override
		public PhpContentElement[] newArray(int size) {
			return new PhpContentElement[size];
		}
	};
}

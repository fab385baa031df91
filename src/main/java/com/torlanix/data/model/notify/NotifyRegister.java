/*
 * Holds the values used to register a device for push notifications, namely a device id, a shop
 * number, a platform id, a token and an advertising id, and copies them through a Parcel.
 * writeToParcel and the Parcel constructor follow the same order of five fields.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotifyRegister implements Parcelable {
	public String appVer;
	public String UDID;
	public int ShopID;
	public String PlatformID;
	public String token;

	public NotifyRegister() {
	}

	public String AdvertisingId;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is UDID, ShopID, PlatformID, token, AdvertisingId, and the constructor below
		// reads in that order.
		dest.writeString(this.UDID);
		dest.writeInt(this.ShopID);
		dest.writeString(this.PlatformID);
		dest.writeString(this.token);
		dest.writeString(this.AdvertisingId);
	}

	public NotifyRegister(Parcel in) {
		this.UDID = in.readString();
		// ShopID is an int read with readInt, so it comes back as 0 if it was never set before
		// writing.
		this.ShopID = in.readInt();
		this.PlatformID = in.readString();
		this.token = in.readString();
		this.AdvertisingId = in.readString();
	}

	public static final Parcelable.Creator<NotifyRegister> CREATOR = new Parcelable
			.Creator<NotifyRegister>() {
		public NotifyRegister createFromParcel(Parcel source) {
			return new NotifyRegister(source);
		}

		public NotifyRegister[] newArray(int size) {
			return new NotifyRegister[size];
		}
	};
}

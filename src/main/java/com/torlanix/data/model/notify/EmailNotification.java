/*
 * Holds the response to an email-notification settings request, read by Gson through the annotated
 * keys, and lets the same object cross Android process or component boundaries as a Parcel. The
 * top-level code and message are plain strings, and the nested settings travel as their own
 * Parcelable.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailNotification implements Parcelable {

	@Expose
	@SerializedName("ReturnCode")
	public String returnCode;
	@Expose
	@SerializedName("Data")
	public EmailNotificationData data;
	@Expose
	@SerializedName("Messagae")
	public String messagae;

	public EmailNotification() {
	}

	public EmailNotificationData getData() {
		return data;
	}

	public String getMessagae() {
		return messagae;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setData(EmailNotificationData data) {
		this.data = data;
	}

	public void setMessagae(String messagae) {
		this.messagae = messagae;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.returnCode);
		// writeParcelable records the class name before the data, or a null marker when data is
		// null, so a missing Data block comes back as null on read.
		dest.writeParcelable(this.data, flags);
		dest.writeString(this.messagae);
	}

	public EmailNotification(Parcel in) {
		this.returnCode = in.readString();
		// The three reads must keep the write order of returnCode, data, then messagae, because a
		// Parcel has no field names.
		this.data = in.readParcelable(EmailNotificationData.class.getClassLoader());
		this.messagae = in.readString();
	}

	public static final Parcelable.Creator<EmailNotification> CREATOR = new Parcelable.Creator<EmailNotification>() {
		@Override
		public EmailNotification createFromParcel(Parcel source) {
			return new EmailNotification(source);
		}

		@Override
		public EmailNotification[] newArray(int size) {
			return new EmailNotification[size];
		}
	};
}

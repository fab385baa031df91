/*
 * Carries one member's email address, seven notification switches and a language type, mapped from
 * JSON by Gson and copied through a Parcel. The switches are boxed Booleans, so each can be true,
 * false or absent, and that third state survives both JSON and Parcel round trips. writeToParcel
 * and the Parcel constructor must list the same fields in the same order.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailNotificationData implements Parcelable {
	@Expose
	@SerializedName("Email")
	public String email;
	/**
	 * Each flag is a Boolean rather than a boolean, so a key missing from the JSON stays null
	 * instead of defaulting to false.
	 */
	@Expose
	@SerializedName("IsEnableEDM")
	public Boolean isEnableEDM;
	@Expose
	@SerializedName("IsEnableTradesOrder")
	public Boolean isEnableTradesOrder;
	@Expose
	@SerializedName("IsEnablePriceReduction")
	public Boolean isEnablePriceReduction;
	@Expose
	@SerializedName("IsEnableECouponExpire")
	public Boolean isEnableECouponExpire;
	@Expose
	@SerializedName("IsEnableCustomerServerReply")
	public Boolean isEnableCustomerServerReply;
	@Expose
	@SerializedName("IsEnableEdmSMS")
	public Boolean isEnableEdmSMS;
	/**
	 * isEnableSystemSMS is filled by Gson and carried through the Parcel like the other flags,
	 * though only its field gives access to it.
	 */
	@Expose
	@SerializedName("IsEnableSystemSMS")
	public Boolean isEnableSystemSMS;
	/**
	 * The field is named mLanguageType but is exposed as getLanguageType/setLanguageType and keyed
	 * "LanguageType" in JSON.
	 */
	@Expose
	@SerializedName("LanguageType")
	public String mLanguageType;

	public EmailNotificationData() {

	}

	public String getEmail() {
		return email;
	}

	public Boolean getIsEnableCustomerServerReply() {
		return isEnableCustomerServerReply;
	}

	public Boolean getIsEnableECouponExpire() {
		return isEnableECouponExpire;
	}

	public Boolean getIsEnableEDM() {
		return isEnableEDM;
	}

	public Boolean getIsEnableEdmSMS() {
		return isEnableEdmSMS;
	}

	public Boolean getIsEnablePriceReduction() {
		return isEnablePriceReduction;
	}

	public Boolean getIsEnableTradesOrder() {
		return isEnableTradesOrder;
	}

	public String getLanguageType() {
		return mLanguageType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsEnableCustomerServerReply(Boolean isEnableCustomerServerReply) {
		this.isEnableCustomerServerReply = isEnableCustomerServerReply;
	}

	public void setIsEnableECouponExpire(Boolean isEnableECouponExpire) {
		this.isEnableECouponExpire = isEnableECouponExpire;
	}

	public void setIsEnableEDM(Boolean isEnableEDM) {
		this.isEnableEDM = isEnableEDM;
	}

	public void setIsEnableEdmSMS(Boolean isEnableEdmSMS) {
		this.isEnableEdmSMS = isEnableEdmSMS;
	}

	public void setIsEnablePriceReduction(Boolean isEnablePriceReduction) {
		this.isEnablePriceReduction = isEnablePriceReduction;
	}

	public void setIsEnableTradesOrder(Boolean isEnableTradesOrder) {
		this.isEnableTradesOrder = isEnableTradesOrder;
	}

	public void setLanguageType(String mLanguageType) {
		this.mLanguageType = mLanguageType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.email);
		// writeValue writes a type tag before each value, which is what lets a null flag be
		// written and read back as null; for a set flag it stores the Boolean.
		dest.writeValue(this.isEnableEDM);
		dest.writeValue(this.isEnableTradesOrder);
		dest.writeValue(this.isEnablePriceReduction);
		dest.writeValue(this.isEnableECouponExpire);
		dest.writeValue(this.isEnableCustomerServerReply);
		dest.writeValue(this.isEnableEdmSMS);
		dest.writeValue(this.isEnableSystemSMS);
		dest.writeString(this.mLanguageType);
	}

	/**
	 * Reads must follow writeToParcel order: email, seven flags, then language; adding a field means
	 * changing both sides at the same spot.
	 */
	public EmailNotificationData(Parcel in) {
		this.email = in.readString();
		// readValue reads the type tag that writeValue wrote and returns a Boolean or null, so the
		// cast never sees another type as long as both sides stay aligned; the class loader
		// argument is only consulted for types that need one.
		this.isEnableEDM = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnableTradesOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnablePriceReduction = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnableECouponExpire = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnableCustomerServerReply = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnableEdmSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isEnableSystemSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// Reading the language last matches the last writeString in writeToParcel, and a read out
		// of step would take a flag's bytes as this string.
		this.mLanguageType = in.readString();
	}

	public static final Creator<EmailNotificationData> CREATOR = new Creator<EmailNotificationData>() {
		@Override
		public EmailNotificationData createFromParcel(Parcel source) {
			return new EmailNotificationData(source);
		}

		@Override
		public EmailNotificationData[] newArray(int size) {
			return new EmailNotificationData[size];
		}
	};
}

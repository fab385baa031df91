/*
 * Receives the JSON reply to an email-notification update through Gson, using the same ReturnCode,
 * Data and Messagae keys as EmailNotification but without Parcel support.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEmailNotification {
	@Expose
	@SerializedName("ReturnCode")
	public String returnCode;
	/**
	 * Declared as Object, so Gson fills it with its generic forms: a map for a JSON object, a list
	 * for an array, a Double for a number, or a String or Boolean.
	 */
	@Expose
	@SerializedName("Data")
	public Object data;
	@Expose
	@SerializedName("Messagae")
	public String messagae;

	public UpdateEmailNotification() {

	}

	public Object getData() {
		return data;
	}

	public String getMessagae() {
		return messagae;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setMessagae(String messagae) {
		this.messagae = messagae;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
}

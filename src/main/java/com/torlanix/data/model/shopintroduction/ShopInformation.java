/*
 * Wraps a response of return code, message and one nested data object; Gson maps the capitalised
 * JSON keys onto the lower-case fields, and the same three values are copied through a parcel in
 * the order code, data, message.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInformation implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;
    @SerializedName("Data")
    @Expose
    public ShopInformationData data;
    @SerializedName("Message")
    @Expose
    public String message;

    public ShopInformationData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ShopInformationData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public static final Parcelable.Creator<ShopInformation> CREATOR = new Parcelable.Creator<ShopInformation>() {
        public ShopInformation createFromParcel(Parcel in) {
            return new ShopInformation(in);
        }

        public ShopInformation[] newArray(int size) {
            return new ShopInformation[size];
        }
    };

    public ShopInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeParcelable writes the class name before the object, so the reader needs a class
        // loader that can find ShopInformationData; a null data field is written as a null marker
        // and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public ShopInformation(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(ShopInformationData.class.getClassLoader());
        this.message = in.readString();
    }
}

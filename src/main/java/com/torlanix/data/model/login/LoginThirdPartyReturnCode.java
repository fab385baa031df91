/*
 * Models a reply made of a return code, a message and a LoginThirdPartyReturnCodeData object taken
 * from the "Data" key, with the keys given by the FIELD_ constants. The reply is parceled in the
 * order return code, message, nested data. The nested object uses its own Parcelable code, so its
 * format must stay in step with this one.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginThirdPartyReturnCode implements Parcelable{
    
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_DATA = "Data";
	
	@SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;
	
	@SerializedName(FIELD_MESSAGE)
    public String mMessage;
	
	@SerializedName(FIELD_DATA)
    public LoginThirdPartyReturnCodeData mData;

    public LoginThirdPartyReturnCodeData getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    /**
     * This is the only setter for mData; the class has no setData.
     */
    public void setDatum(LoginThirdPartyReturnCodeData data) {
        mData = data;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        mReturnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // Written last, after both strings, together with its class name. A null mData is written
        // as a null marker and reads back as null.
        dest.writeParcelable(this.mData, flags);
    }

    public LoginThirdPartyReturnCode() {

    }

    public LoginThirdPartyReturnCode(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader of LoginThirdPartyReturnCodeData lets readParcelable resolve the class
        // name that writeParcelable stored.
        this.mData = in.readParcelable(LoginThirdPartyReturnCodeData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginThirdPartyReturnCode> CREATOR = new Parcelable.Creator<LoginThirdPartyReturnCode>() {
        @Override
        public LoginThirdPartyReturnCode createFromParcel(Parcel source) {
            return new LoginThirdPartyReturnCode(source);
        }

        @Override
        public LoginThirdPartyReturnCode[] newArray(int size) {
            return new LoginThirdPartyReturnCode[size];
        }
    };
}

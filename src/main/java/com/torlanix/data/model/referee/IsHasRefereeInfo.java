/*
 * Response wrapper that Gson fills from JSON keys ReturnCode, Message and Data, with the first two
 * mapped onto the m-prefixed fields by SerializedName.
 */
package com.torlanix.data.model.referee;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class IsHasRefereeInfo {
    @SuppressWarnings("unused")
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    @SuppressWarnings("unused")
    public static final String FIELD_MESSAGE = "Message";

    @SuppressWarnings("unused")
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public HasRefereeInfo Data;

    @NonNull
    public HasRefereeInfo getData() {
        // When Data is absent, each call returns a new empty HasRefereeInfo without storing it, so
        // callers never get null and read IsBindAppReferee as false.
        return Data != null ? Data : new HasRefereeInfo();
    }

    @Nullable
    public String getReturnCode() {
        return mReturnCode;
    }

    public void setReturnCode(String mReturnCode) {
        this.mReturnCode = mReturnCode;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public void setData(HasRefereeInfo info) {
        Data = info;
    }
}

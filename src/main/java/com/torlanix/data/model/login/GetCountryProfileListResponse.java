/*
 * Models a reply holding a return code, a message and a list of CountryProfile objects. Gson fills
 * the three @Expose fields from the keys given in their @SerializedName. The same fields are
 * parceled in the order return code, list, message. Only data and returnCode have setters, and
 * both are marked for test use, so message is set only by Gson, the Parcel constructor or direct
 * field access.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 取得國碼列表
 */
public class GetCountryProfileListResponse implements android.os.Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    public String returnCode;
    @Expose
    @SerializedName("Data")
    public List<CountryProfile> data;
    @Expose
    @SerializedName("Message")
    public String message;

    public GetCountryProfileListResponse() {
    }

    public List<CountryProfile> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    @VisibleForTesting
    public void setData(List<CountryProfile> data) {
        this.data = data;
    }

    @VisibleForTesting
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
        // writeTypedList writes the list size and then each element, without class names, so the
        // reader must supply CountryProfile.CREATOR. A null list is written as size -1 and comes
        // back as null.
        dest.writeTypedList(this.data);
        dest.writeString(this.message);
    }

    public GetCountryProfileListResponse(Parcel in) {
        this.returnCode = in.readString();
        // This call must sit between the two readString calls to match the write order above.
        this.data = in.createTypedArrayList(CountryProfile.CREATOR);
        this.message = in.readString();
    }

    public static final Creator<GetCountryProfileListResponse> CREATOR = new Creator<GetCountryProfileListResponse>() {
        @Override
        public GetCountryProfileListResponse createFromParcel(Parcel source) {
            return new GetCountryProfileListResponse(source);
        }

        @Override
        public GetCountryProfileListResponse[] newArray(int size) {
            return new GetCountryProfileListResponse[size];
        }
    };
}

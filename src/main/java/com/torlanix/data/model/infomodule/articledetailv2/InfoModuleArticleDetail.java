/*
 * Top-level response for an article detail: Gson fills ReturnCode, Data and Message, and the whole
 * object can be sent through a Parcel. The nested InfoModuleArticleDetailData is parcelled by its
 * own code. The writer and the Parcel constructor share one field order, return code then data
 * then message, which both sides must keep.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleArticleDetail implements Parcelable {

    @SerializedName("ReturnCode")
    @Expose
    public String                    returnCode;

    @SerializedName("Data")
    @Expose
    public InfoModuleArticleDetailData data;

    @SerializedName("Message")
    @Expose
    public String                      message;

    public InfoModuleArticleDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(InfoModuleArticleDetailData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public InfoModuleArticleDetail() {
    }

    public InfoModuleArticleDetail(Parcel in) {
        this.returnCode = in.readString();
        // If the writer stored a null data, readParcelable returns null here, so callers of
        // getData must allow for null.
        this.data = in.readParcelable(InfoModuleArticleDetailData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<InfoModuleArticleDetail> CREATOR = new Creator<InfoModuleArticleDetail>() {
        @Override
        public InfoModuleArticleDetail createFromParcel(Parcel source) {
            return new InfoModuleArticleDetail(source);
        }

        @Override
        public InfoModuleArticleDetail[] newArray(int size) {
            return new InfoModuleArticleDetail[size];
        }
    };
}

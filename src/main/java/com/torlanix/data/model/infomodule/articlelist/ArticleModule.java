/*
 * Holds one article list response envelope, with a return code, a message and the nested
 * ArticleModuleData, all filled by Gson from the keys named in the annotations. The Parcelable
 * methods let the whole tree travel in a Parcel. writeToParcel and the Parcel constructor must
 * touch the fields in the same order (string, parcelable, string), because a Parcel keeps no field
 * names.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleModule implements Parcelable {

    /**
     * Parcel.readParcelable finds this static field by the name CREATOR to rebuild objects, so it
     * must stay public, static and so named.
     */
    public static final Parcelable.Creator<ArticleModule> CREATOR = new Parcelable.Creator<ArticleModule>() {
        @Override
        public ArticleModule createFromParcel(Parcel parcel) {
            return new ArticleModule(parcel);
        }

        @Override
        public ArticleModule[] newArray(int i) {
            return new ArticleModule[i];
        }
    };
    @SerializedName("ReturnCode")
    @Expose
    public String returnCode;
    @SerializedName("Data")
    @Expose
    public ArticleModuleData data;
    @SerializedName("Message")
    @Expose
    public String message;

    /**
     * Gson can build the object through this no-argument constructor; any field missing from the
     * JSON stays null.
     */
    public ArticleModule() {
    }

    public ArticleModuleData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ArticleModuleData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.returnCode);
        // The nested data is written through its own writeToParcel with the same flags. A null
        // data is written as a null marker and read back as null.
        parcel.writeParcelable(this.data, i);
        parcel.writeString(this.message);
    }

    public ArticleModule(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(ArticleModuleData.class.getClassLoader());
        this.message = in.readString();
    }

}

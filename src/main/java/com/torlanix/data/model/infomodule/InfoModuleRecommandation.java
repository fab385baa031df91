/*
 * Wraps a recommendation response: a list of InfoModuleData items plus a message and a return
 * code, each mapped from its JSON key by Gson. The whole list is parcelled with writeTypedList and
 * read back with InfoModuleData.CREATOR, so each item is flattened by its own writeToParcel.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleRecommandation implements Parcelable {
    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_RETURN_CODE = "ReturnCode";

    @SerializedName(FIELD_DATA)
    public List<InfoModuleData> mData;
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    public InfoModuleRecommandation() {
    }

    public List<InfoModuleData> getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    /**
     * Stores the caller's list as is; no copy is made.
     */
    public void setData(List<InfoModuleData> data) {
        mData = data;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        mReturnCode = returnCode;
    }

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then the two strings; the reading constructor follows the same
        // order.
        dest.writeTypedList(this.mData);
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
    }

    public InfoModuleRecommandation(Parcel in) {
        // readTypedList fills this fresh ArrayList in place, so mData is never null after reading,
        // even when a null list was written.
        this.mData = new ArrayList<>();
        in.readTypedList(this.mData, InfoModuleData.CREATOR);
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
    }

    public static final Creator<InfoModuleRecommandation> CREATOR = new Creator<InfoModuleRecommandation>() {
        @Override
        public InfoModuleRecommandation createFromParcel(Parcel source) {
            return new InfoModuleRecommandation(source);
        }

        @Override
        public InfoModuleRecommandation[] newArray(int size) {
            return new InfoModuleRecommandation[size];
        }
    };

    // endregion

}

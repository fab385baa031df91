/*
 * Carries the promotions returned by a call, together with its return code and message, and
 * parcels them. Both the Parcel constructor and writeToParcel go through the getters and setters,
 * handling the code, then the list, then the message.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 優惠條件 List
 */
public class PromotionListReturnCode implements Parcelable {

    /**回應代碼*/
    public String ReturnCode;

    /**優惠條件的回傳內容*/
    public List<Promotion> Data;

    /**回應訊息*/
    public String Message;

    /**
     * This is the only constructor, so an instance can only be built from a Parcel.
     */
    public PromotionListReturnCode(Parcel source) {
        setReturnCode(source.readString());
        setData(source.createTypedArrayList(Promotion.CREATOR));
        setMessage(source.readString());
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<Promotion> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    /**
     * The parameter is an ArrayList while the field is a List. This still matches
     * createTypedArrayList, which returns an ArrayList.
     */
    public void setData(ArrayList<Promotion> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public static Creator<PromotionListReturnCode> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getReturnCode());
        // writeTypedList accepts the List field directly. A null Data is written as -1 and comes
        // back null on read.
        dest.writeTypedList(getData());
        dest.writeString(getMessage());
    }

    public static final Parcelable.Creator<PromotionListReturnCode> CREATOR = new Parcelable.Creator<PromotionListReturnCode>() {
        @Override
        public PromotionListReturnCode createFromParcel(Parcel source) {
            return new PromotionListReturnCode(source);
        }

        @Override
        public PromotionListReturnCode[] newArray(int size) {
            return new PromotionListReturnCode[size];
        }
    };

}

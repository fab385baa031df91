/*
 * Wraps one basket response: a return code, a message and a BasketData payload, which Gson fills
 * from the ReturnCode, Message and Data keys. As a Parcelable, writeToParcel and the Parcel
 * constructor handle the three fields in the same order, and CREATOR hands that constructor to the
 * framework.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Basket implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    public String returnCode;

    @Expose
    @SerializedName("Data")
    public BasketData data;

    @Expose
    @SerializedName("Message")
    public String message;

    /**
     * Gson can build objects through this no-arg constructor, so each field stays null until the
     * JSON sets it.
     */
    public Basket() {
        super();
    }

    public BasketData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setData(BasketData data) {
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.returnCode);
        // Writes the BasketData class name before its fields, so a null data round-trips as null.
        parcel.writeParcelable(this.data, flags);
        parcel.writeString(this.message);
    }

    /**
     * Must read the fields in the order writeToParcel writes them: string, parcelable, string.
     */
    public Basket(Parcel parcel) {
        this.returnCode = parcel.readString();
        this.data = parcel.readParcelable(BasketData.class.getClassLoader());
        this.message = parcel.readString();
    }

    public static final Parcelable.Creator<Basket> CREATOR = new Parcelable.Creator<Basket>() {
        @Override
        public Basket createFromParcel(Parcel parcel) {
            return new Basket(parcel);
        }

        @Override
        public Basket[] newArray(int size) {
            return new Basket[size];
        }
    };
}

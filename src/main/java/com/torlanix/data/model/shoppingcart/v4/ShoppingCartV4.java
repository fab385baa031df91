/*
 * Wraps a shopping cart response: a return code, a message and the cart payload under the Data
 * key. Gson fills the three fields from JSON. The object is parcelled as a string, the nested
 * ShoppingCartData parcelable and another string, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartV4 implements Parcelable {

    public static final String DATA = "Data";

    @Expose
    @SerializedName("ReturnCode")
    public String ReturnCode;

    @Expose
    @SerializedName(DATA)
    public ShoppingCartData ShoppingCartData;

    @Expose
    @SerializedName("Message")
    public String Message;

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public ShoppingCartData getShoppingCartData() {
        return ShoppingCartData;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setReturnCode(String returnCode) {
        this.ReturnCode = returnCode;
    }

    public void setShoppingCartData(ShoppingCartData shoppingCartData) {
        this.ShoppingCartData = shoppingCartData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // A null ShoppingCartData is written as a null marker, and the constructor's
        // readParcelable then gives null back, so callers of getShoppingCartData must handle null.
        dest.writeParcelable(this.ShoppingCartData, flags);
        dest.writeString(this.Message);
    }

    public ShoppingCartV4() {
    }

    public ShoppingCartV4(Parcel in) {
        this.ReturnCode = in.readString();
        this.ShoppingCartData = in.readParcelable(ShoppingCartData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShoppingCartV4> CREATOR = new Parcelable.Creator<ShoppingCartV4>() {
        @Override
        public ShoppingCartV4 createFromParcel(Parcel source) {
            return new ShoppingCartV4(source);
        }

        @Override
        public ShoppingCartV4[] newArray(int size) {
            return new ShoppingCartV4[size];
        }
    };
}

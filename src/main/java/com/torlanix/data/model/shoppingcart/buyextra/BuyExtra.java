/*
 * Holds a return code, a BuyExtraData payload and a message, and carries them between Android
 * components as a Parcelable. An instance comes either from the Builder, whose build() copies its
 * public fields into the object, or from CREATOR, which reads the three fields back in the order
 * writeToParcel wrote them.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyExtra implements Parcelable {

    public String getReturnCode() {
        return ReturnCode;
    }

    public static final class Builder {
        public String ReturnCode;
        public BuyExtraData Data;
        public String Message;

        public Builder Data(BuyExtraData val) {
            Data = val;
            return this;
        }

        public Builder Message(String val) {
            Message = val;
            return this;
        }

        public Builder ReturnCode(String val) {
            ReturnCode = val;
            return this;
        }

        /**
         * build() copies references, so the BuyExtra shares the same BuyExtraData object the
         * builder held, while assigning a builder field afterwards leaves an already built
         * instance unchanged.
         */
        public BuyExtra build() {
            return new BuyExtra(this);
        }
    }

    public BuyExtraData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    private BuyExtra(Builder builder) {
        ReturnCode = builder.ReturnCode;
        Data = builder.Data;
        Message = builder.Message;
    }

    private BuyExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(ReturnCode);
        // writeValue stores Data as a Parcelable together with its class name, and a null Data is
        // written as a null marker that readValue turns back into null.
        out.writeValue(Data);
        out.writeValue(Message);
    }

    public static final Creator<BuyExtra> CREATOR = new Creator<BuyExtra>() {
        @Override
        public BuyExtra createFromParcel(Parcel in) {
            // The private no-argument constructor is used here and the public fields are then
            // filled directly; these three reads must stay in the write order.
            BuyExtra instance = new BuyExtra();
            instance.ReturnCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.Data = ((BuyExtraData) in.readValue((BuyExtraData.class.getClassLoader())));
            instance.Message = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BuyExtra[] newArray(int size) {
            return (new BuyExtra[size]);
        }

    };
    public String ReturnCode;
    public BuyExtraData Data;
    public String Message;

}

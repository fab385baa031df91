/*
 * Response wrapper whose payload is a single boolean, together with a return code and a message.
 * It parcels the flag as one byte first and then the two strings, and the Parcel constructor reads
 * them back in that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class PhantomMember implements Parcelable {
    public boolean Data;
    public String ReturnCode;
    public String Message;

    public PhantomMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.Data ? (byte) 1 : (byte) 0);
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
    }

    public PhantomMember(Parcel in) {
        // Any nonzero byte counts as true, matching the 1 or 0 written for the flag.
        this.Data = in.readByte() != 0;
        this.ReturnCode = in.readString();
        this.Message = in.readString();
    }

    public static final Creator<PhantomMember> CREATOR = new Creator<PhantomMember>() {
        @Override
        public PhantomMember createFromParcel(Parcel source) {
            return new PhantomMember(source);
        }

        @Override
        public PhantomMember[] newArray(int size) {
            return new PhantomMember[size];
        }
    };
}

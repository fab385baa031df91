/*
 * Holds the fields of one notification message, which can be filled from JSON or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * mBundle is left out of both, so it is null on any copy made through a parcel.
 */
package com.torlanix.data.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.HashMap;

public final class NotifyMessage implements Parcelable {
    public String IconUrl;
    public TorlanixDate DateTime;
    public String Title;
    public String Content;
    public String Type;
    public String TargetUrl;
    public String TargetType;
    public int TargetId;
    public String CustomField1;
    public String CustomField2;
    public String TraceFR;
    /**
     * Extra key-value pairs looked up by findCbdContent, parceled as a whole map through Java
     * serialization.
     */
    public HashMap<String, String> Cbd;
    public String TargetTypeCode;
    /**
     * transient keeps Gson from reading or writing it by default, and writeToParcel skips it, so
     * it exists only on this instance.
     */
    public transient Bundle mBundle = null;

    public NotifyMessage() {
    }

    @Nullable
    public String findCbdContent(@NonNull String key) {
        // Returns null when Cbd is null, which happens if the source JSON or parcel
        // lacked it.
        return Cbd == null ? null : Cbd.get(key);
    }

    @Nullable
    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(@NonNull Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IconUrl);
        // writeParcelable records the class name with the value and accepts null, which
        // readParcelable turns back into null using TorlanixDate's class loader.
        dest.writeParcelable(DateTime, flags);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(Type);
        dest.writeString(TargetUrl);
        dest.writeString(TargetType);
        dest.writeInt(TargetId);
        dest.writeString(CustomField1);
        dest.writeString(CustomField2);
        dest.writeString(TraceFR);
        dest.writeSerializable(Cbd);
        dest.writeString(TargetTypeCode);
    }

    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; adding a field in only one of the two
     * places shifts every later read.
     */
    public NotifyMessage(Parcel parcel) {
        IconUrl = parcel.readString();
        DateTime = parcel.readParcelable(TorlanixDate.class.getClassLoader());
        Title = parcel.readString();
        Content = parcel.readString();
        Type = parcel.readString();
        TargetUrl = parcel.readString();
        TargetType = parcel.readString();
        TargetId = parcel.readInt();
        CustomField1 = parcel.readString();
        CustomField2 = parcel.readString();
        TraceFR = parcel.readString();
        // readSerializable returns a plain Serializable, so the raw cast restores the HashMap
        // without checking key or value types.
        Cbd = (HashMap) parcel.readSerializable();
        TargetTypeCode = parcel.readString();
    }
}

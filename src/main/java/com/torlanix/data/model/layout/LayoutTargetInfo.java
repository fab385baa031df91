/*
 * Describes where a layout element leads: a target type, id, property, action and position, all
 * strings. They come from Gson via the Target-prefixed keys or are copied from a TargetInfoData.
 * The object crosses component boundaries as a Parcelable, with the five strings written and read
 * in the same order. Apart from the public fields, setTargetType is the only way to change a value
 * after construction.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.core.data.layout.model.TargetInfoData;

public final class LayoutTargetInfo implements Parcelable {

    @SerializedName("TargetType")
    public String mTargetType;

    @SerializedName("TargetId")
    public String mTargetId;

    @SerializedName("TargetProperty")
    public String mTargetProperty;

    @SerializedName("TargetAct")
    public String mTargetAct;

    @SerializedName("TargetPosition")
    public String mTargetPosition;

    public String getTargetAct() {
        return mTargetAct;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public String getTargetPosition() {
        return mTargetPosition;
    }

    public String getTargetProperty() {
        return mTargetProperty;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public void setTargetType(String targetType) {
        mTargetType = targetType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTargetType);
        dest.writeString(this.mTargetId);
        dest.writeString(this.mTargetProperty);
        dest.writeString(this.mTargetAct);
        dest.writeString(this.mTargetPosition);
    }

    public LayoutTargetInfo() {}

    /**
     * Maps the shorter names of TargetInfoData onto the fields: type, id, property, act and
     * position each go to the matching Target field. data must not be null.
     */
    public LayoutTargetInfo(@NonNull TargetInfoData data) {
        mTargetType = data.type;
        mTargetId = data.id;
        mTargetProperty = data.property;
        mTargetAct = data.act;
        mTargetPosition = data.position;
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null string comes back as null.
     */
    private LayoutTargetInfo(Parcel in) {
        this.mTargetType = in.readString();
        this.mTargetId = in.readString();
        this.mTargetProperty = in.readString();
        this.mTargetAct = in.readString();
        this.mTargetPosition = in.readString();
    }

    public static final Creator<LayoutTargetInfo> CREATOR = new Creator<LayoutTargetInfo>() {
        @Override
        public LayoutTargetInfo createFromParcel(Parcel source) {
            return new LayoutTargetInfo(source);
        }

        @Override
        public LayoutTargetInfo[] newArray(int size) {
            return new LayoutTargetInfo[size];
        }
    };
}

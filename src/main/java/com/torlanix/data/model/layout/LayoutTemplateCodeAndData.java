/*
 * Pairs a code string with a list of LayoutTemplateData entries and carries both across components
 * as a Parcelable, code first.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LayoutTemplateCodeAndData implements Parcelable {
    public String Code;
    public ArrayList<LayoutTemplateData> Data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        // writeTypedList writes each entry without a class name, so the reader must name
        // LayoutTemplateData.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.Data);
    }

    public LayoutTemplateCodeAndData() {
    }

    private LayoutTemplateCodeAndData(Parcel in) {
        this.Code = in.readString();
        this.Data = in.createTypedArrayList(LayoutTemplateData.CREATOR);
    }

    public static final Creator<LayoutTemplateCodeAndData> CREATOR = new Creator<LayoutTemplateCodeAndData>() {
        @Override
        public LayoutTemplateCodeAndData createFromParcel(Parcel source) {
            return new LayoutTemplateCodeAndData(source);
        }

        @Override
        public LayoutTemplateCodeAndData[] newArray(int size) {
            return new LayoutTemplateCodeAndData[size];
        }
    };
}

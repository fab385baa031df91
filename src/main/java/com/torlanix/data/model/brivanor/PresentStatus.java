package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public final class PresentStatus implements Parcelable {

    public PresentStatus() {
        super();
    }

    public PresentStatusData Data;

    public String ReturnCode;

    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    // Only Data is parcelled; ReturnCode and Message are not kept.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Data != null ? 1 : 0);
        if (Data != null) {
            Data.writeToParcel(dest, flags);
        }
    }

    private PresentStatus(Parcel in) {
        // Reads a presence flag, then the nested fields directly, with no type tag, matching the
        // untagged write above.
        if (in.readInt() != 0) {
            Data = PresentStatusData.CREATOR.createFromParcel(in);
        }
    }

    public static final Parcelable.Creator<PresentStatus> CREATOR = new Parcelable.Creator<PresentStatus>() {
        @Override
        public PresentStatus createFromParcel(Parcel source) {
            return new PresentStatus(source);
        }

        @Override
        public PresentStatus[] newArray(int size) {
            return new PresentStatus[size];
        }
    };
}

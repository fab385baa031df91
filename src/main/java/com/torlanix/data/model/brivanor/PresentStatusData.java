/*
 * Holds whether a present button is enabled, plus a source type and id, parcelled as an int flag
 * and then two strings. PresentStatus calls writeToParcel and CREATOR directly to embed these
 * fields without a type tag, so the field order here is also part of PresentStatus's format.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.php.AbstractBaseModel;

/**
 * PresentStatusData entity model.
 */
public final class PresentStatusData extends AbstractBaseModel implements Parcelable {
    public boolean EnablePresentBtn;
    public String SourceType;
    public String SourceId;

    public PresentStatusData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as a full int, 1 or 0, rather than as the single byte most sibling models use.
        dest.writeInt(this.EnablePresentBtn ? 1 : 0);
        dest.writeString(this.SourceType);
        dest.writeString(this.SourceId);
    }

    private PresentStatusData(Parcel in) {
        this.EnablePresentBtn = in.readInt() != 0;
        this.SourceType = in.readString();
        this.SourceId = in.readString();
    }

    public static final Parcelable.Creator<PresentStatusData> CREATOR = new Parcelable.Creator<PresentStatusData>() {
        @Override
        public PresentStatusData createFromParcel(Parcel source) {
            return new PresentStatusData(source);
        }

        @Override
        public PresentStatusData[] newArray(int size) {
            return new PresentStatusData[size];
        }
    };
}

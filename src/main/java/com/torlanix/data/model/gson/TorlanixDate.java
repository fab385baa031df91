/*
 * Date value that keeps a raw string, a time string and a timezone string, made Parcelable so it
 * can be nested in the coupon models. Accessors turn an empty time into 0 and an empty timezone
 * into DEFAULT_TIMEZONE.
 */
package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class TorlanixDate implements Parcelable {

    public String raw;
    public String time;
    public String timezone;

    public String getRaw() {
        return raw;
    }

    public String getTime() {
        return time;
    }

    /**
     * Null or empty time gives 0; otherwise the string is parsed, so "12345" returns 12345, and a
     * value that is not numeric throws NumberFormatException.
     */
    public long getTimeLong() {
        if (time == null || "".equals(time)) {
            return 0;
        } else {
            return Long.valueOf(time);
        }
    }

    /**
     * Null or empty timezone falls back to DEFAULT_TIMEZONE, so this never returns null; the field
     * itself stays unchanged.
     */
    public String getTimezone() {
        if (timezone == null || "".equals(timezone)) {
            return DEFAULT_TIMEZONE;
        } else {
            return timezone;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.raw);
        dest.writeString(this.time);
        dest.writeString(this.timezone);
    }

    public TorlanixDate() {
    }

    public TorlanixDate(String raw, String time, String timezone) {
        this.raw = raw;
        this.time = time;
        this.timezone = timezone;
    }

    /**
     * Private, so Parcel reads go only through CREATOR; the fields are read as raw, time, timezone
     * to match writeToParcel.
     */
    private TorlanixDate(Parcel in) {
        this.raw = in.readString();
        this.time = in.readString();
        this.timezone = in.readString();
    }

    public static final Parcelable.Creator<TorlanixDate> CREATOR = new Parcelable.Creator<TorlanixDate>() {
        @Override
        public TorlanixDate createFromParcel(Parcel source) {
            return new TorlanixDate(source);
        }

        @Override
        public TorlanixDate[] newArray(int size) {
            return new TorlanixDate[size];
        }
    };

    public static final String DEFAULT_TIMEZONE = "+0800";
}

/*
 * Holds one int per weekday, Monday through Sunday, and makes the week parcelable so it can be
 * passed between Android components. writeToParcel emits the seven ints Monday first, and the
 * private Parcel constructor used by CREATOR reads them back by position in the same sequence.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhpLbsScheduleOfWeek implements Parcelable {

    /**星期一*/
    public int monday;

    /**星期二*/
    public int tuesday;

    /**星期三*/
    public int wednesday;

    /**星期四*/
    public int thursday;

    /**星期五*/
    public int friday;

    /**星期六*/
    public int saturday;

    /**星期日*/
    public int sunday;

    public PhpLbsScheduleOfWeek() {}

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcelled ints carry no field names, so this Monday-to-Sunday order alone maps values
        // back to days. A new field needs its write and its read at the same position in both
        // methods.
        dest.writeInt(this.monday);
        dest.writeInt(this.tuesday);
        dest.writeInt(this.wednesday);
        dest.writeInt(this.thursday);
        dest.writeInt(this.friday);
        dest.writeInt(this.saturday);
        dest.writeInt(this.sunday);
    }

    public static final Parcelable.Creator<PhpLbsScheduleOfWeek> CREATOR = new Parcelable.Creator<PhpLbsScheduleOfWeek>() {
        @Override
        public PhpLbsScheduleOfWeek createFromParcel(Parcel source) {
            return new PhpLbsScheduleOfWeek(source);
        }

        @Override
        public PhpLbsScheduleOfWeek[] newArray(int size) {
            return new PhpLbsScheduleOfWeek[size];
        }
    };

    private PhpLbsScheduleOfWeek(Parcel in) {
        this.monday = in.readInt();
        this.tuesday = in.readInt();
        this.wednesday = in.readInt();
        this.thursday = in.readInt();
        this.friday = in.readInt();
        this.saturday = in.readInt();
        this.sunday = in.readInt();
    }

}

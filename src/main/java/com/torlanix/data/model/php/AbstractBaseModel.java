/*
 * Shared base for the coupon and info-module models. It holds a common id, type, status, start and
 * end date strings and a nested PhpContentElement, and writes and reads them on an Android Parcel
 * in one fixed order. A subclass that chains to the Parcel constructor must first write these
 * fields through super.writeToParcel so that both sides line up.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractBaseModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    public int id;
    public String type;
    public String status;
    public String start_date;
    public String end_date;
    public PhpContentElement content;

    public AbstractBaseModel() {
    }

    public AbstractBaseModel(Parcel in) {
        baseParcelIn(in);
    }

    /**
     * Reads in the order writeToParcel writes: id, type, status, start_date, end_date, content. A
     * change to one side must be copied to the other, or every later field shifts.
     */
    public void baseParcelIn(Parcel in) {
        id = in.readInt();
        type = in.readString();
        status = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        content = in.readParcelable(PhpContentElement.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeParcelable(content, flags);
    }
}

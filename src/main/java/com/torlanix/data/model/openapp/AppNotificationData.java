/*
 * Carries a status string and an offline message, and can be sent between Android components as a
 * Parcelable: writeToParcel writes Status and then OfflineMessage, and the private Parcel
 * constructor reads them back in that order through CREATOR.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.php.AbstractBaseModel;

public final class AppNotificationData extends AbstractBaseModel implements Parcelable {

    public String Status;

    public String OfflineMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.Status);
        out.writeString(this.OfflineMessage);
    }

    /**
     * Public no-argument constructor; both fields start as null until they are assigned.
     */
    public AppNotificationData() {
    }

    /**
     * Private, so a parcel can only be turned back into an instance through CREATOR; the two reads
     * must stay in the same order as in writeToParcel.
     */
    private AppNotificationData(Parcel in) {
        this.Status = in.readString();
        this.OfflineMessage = in.readString();
    }

    public static final Parcelable.Creator<AppNotificationData> CREATOR
            = new Parcelable.Creator<AppNotificationData>() {
        @Override
        public AppNotificationData createFromParcel(Parcel in) {
            return new AppNotificationData(in);
        }

        @Override
        public AppNotificationData[] newArray(int size) {
            return new AppNotificationData[size];
        }
    };
}

/*
 * Wraps a list of AnnouncementAction items and parcels it behind a one-byte presence flag, so a
 * null list comes back as null after the round trip. writeToParcel and the Parcel constructor must
 * keep that flag-then-list layout in step.
 */
package com.torlanix.data.model.appmain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Announcement implements Parcelable {

    public List<AnnouncementAction> Actions = new ArrayList<>();

    public Announcement() {
    }

    /**
     * 
     * @return
     *     The Actions
     */
    public List<AnnouncementAction> getActions() {
        // Returns the live list, so changes made by a caller show up in this object and in what it
        // later parcels.
        return Actions;
    }

    /**
     * 
     * @param Actions
     *     The Actions
     */
    public void setActions(List<AnnouncementAction> Actions) {
        this.Actions = Actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.Actions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.Actions);
        }
    }

    /**
     * A flag of 1 means a list follows; any other value leaves Actions null, even though the field
     * initializer first made an empty list.
     */
    public Announcement(Parcel in) {
        if (in.readByte() == 1) {
            this.Actions = new ArrayList<>();
            // readList needs AnnouncementAction's class loader to rebuild each Parcelable element
            // that writeList wrote.
            in.readList(this.Actions, AnnouncementAction.class.getClassLoader());
        } else {
            this.Actions = null;
        }
    }

    public static final Parcelable.Creator<Announcement> CREATOR = new Parcelable.Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}

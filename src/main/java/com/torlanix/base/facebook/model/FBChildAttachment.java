/*
 * Models one entry of a post's child_attachments as six strings, which writeToParcel and the
 * Parcel constructor handle in the same order. FBData parcels lists of these with writeTypedList
 * and CREATOR.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBChildAttachment implements Parcelable {
    public String id;
    public String picture;
    public String name;
    public String link;
    public String caption;
    public String description;

    /**
     * Leaves every field null, for code that builds or fills instances itself instead of reading
     * them from a Parcel.
     */
    public FBChildAttachment() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(picture);
        dest.writeString(name);
        dest.writeString(link);
        dest.writeString(caption);
        dest.writeString(description);
    }

    /**
     * The order must match writeToParcel exactly: id, picture, name, link, caption, description.
     * Any mismatch shifts every later field.
     */
    public FBChildAttachment(Parcel in) {
        id = in.readString();
        picture = in.readString();
        name = in.readString();
        link = in.readString();
        caption = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBChildAttachment> CREATOR = new Creator<FBChildAttachment>() {
        @Override
        public FBChildAttachment createFromParcel(Parcel source) {
            return new FBChildAttachment(source);
        }

        @Override
        public FBChildAttachment[] newArray(int size) {
            return new FBChildAttachment[size];
        }
    };
}

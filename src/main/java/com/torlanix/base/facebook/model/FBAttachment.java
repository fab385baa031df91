/*
 * Wraps one FBSubPhoto so that an attachment in the data list of FBPhotos can be parceled. The
 * nested object is written with writeValue and restored with readValue.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBAttachment implements Parcelable {
    public FBSubPhoto subattachments;

    /**
     * readValue reads back the type tag that writeValue stored, so a null subattachments comes
     * back as null. FBSubPhoto's class loader is needed to rebuild the object.
     */
    public FBAttachment(Parcel in) {
        subattachments = (FBSubPhoto) in.readValue(FBSubPhoto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(subattachments);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBAttachment> CREATOR = new Creator<FBAttachment>() {
        @Override
        public FBAttachment createFromParcel(Parcel source) {
            return new FBAttachment(source);
        }

        @Override
        public FBAttachment[] newArray(int size) {
            return new FBAttachment[size];
        }
    };
}

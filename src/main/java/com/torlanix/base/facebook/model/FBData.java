/*
 * Models one post from the data list of FBContainer. It combines plain strings with nested
 * Parcelable objects for author, privacy, shares, likes, comments and place, plus lists of actions
 * and child attachments. writeToParcel and the Parcel constructor walk all 22 fields in one fixed
 * order, and the constructor reads each field with the call that matches how it was written. Any
 * field that is added or reordered must be changed in both methods together, or every later field
 * is read from the wrong place.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FBData implements Parcelable {
    public String id;
    public FBFrom from;
    public String message;
    public String picture;
    public String link;
    public String source;
    public String name;
    public String caption;
    public String description;
    public String icon;
    public List<FBAction> actions;
    public FBPrivacy privacy;
    public String type;
    public String status_type;
    public String object_id;
    public String created_time;
    public String updated_time;
    public FBShareCount shares;
    public FBLikes likes;
    public FBComments comments;
    public FBPlace place;
    /**
     * Declared as ArrayList because createTypedArrayList returns one; FBChildAttachment.CREATOR
     * rebuilds each element.
     */
    public ArrayList<FBChildAttachment> child_attachments;


    /**
     * Leaves all fields null, for instances built without a Parcel.
     */
    public FBData() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(from, flags);
        dest.writeString(message);
        dest.writeString(picture);
        dest.writeString(link);
        dest.writeString(source);
        dest.writeString(name);
        dest.writeString(caption);
        dest.writeString(description);
        dest.writeString(icon);
        // writeTypedList records the list length, or -1 for null, and then each element without
        // its class name, so the reader must supply FBAction.CREATOR.
        dest.writeTypedList(actions);
        dest.writeParcelable(privacy, flags);
        dest.writeString(type);
        dest.writeString(status_type);
        dest.writeString(object_id);
        dest.writeString(created_time);
        dest.writeString(updated_time);
        dest.writeParcelable(shares, flags);
        dest.writeParcelable(likes, flags);
        dest.writeParcelable(comments, flags);
        dest.writeParcelable(place, flags);
        dest.writeTypedList(child_attachments);
    }

    /**
     * Each readParcelable call takes that class's loader so the stored class name can be resolved.
     * It returns null wherever writeParcelable wrote null.
     */
    public FBData(Parcel in) {
        id = in.readString();
        from = in.readParcelable(FBFrom.class.getClassLoader());
        message = in.readString();
        picture = in.readString();
        link = in.readString();
        source = in.readString();
        name = in.readString();
        caption = in.readString();
        description = in.readString();
        icon = in.readString();
        actions = in.createTypedArrayList(FBAction.CREATOR);
        privacy = in.readParcelable(FBPrivacy.class.getClassLoader());
        type = in.readString();
        status_type = in.readString();
        object_id = in.readString();
        created_time = in.readString();
        updated_time = in.readString();
        shares = in.readParcelable(FBShareCount.class.getClassLoader());
        likes = in.readParcelable(FBLikes.class.getClassLoader());
        comments = in.readParcelable(FBComments.class.getClassLoader());
        place = in.readParcelable(FBPlace.class.getClassLoader());
        child_attachments = in.createTypedArrayList(FBChildAttachment.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBData> CREATOR = new Creator<FBData>() {
        @Override
        public FBData createFromParcel(Parcel source) {
            return new FBData(source);
        }

        @Override
        public FBData[] newArray(int size) {
            return new FBData[size];
        }
    };
}

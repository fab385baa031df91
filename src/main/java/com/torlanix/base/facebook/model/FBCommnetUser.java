/*
 * Models one comment: id, message and like details as strings, with the author nested as
 * FBCommentFrom. FBComments holds a list of these, and parceling writes and reads the seven fields
 * in one shared order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBCommnetUser implements Parcelable {
    public String id;
    public FBCommentFrom from;
    public String message;
    public String can_remove;
    public String created_time;
    /**
     * Counts and flags such as like_count and user_likes are kept as strings, so callers must
     * parse them before doing arithmetic or tests.
     */
    public String like_count;
    public String user_likes;

    public FBCommnetUser(Parcel in) {
        id = in.readString();
        // readValue restores from using the type tag written by writeValue, and gives null back
        // when from was null.
        from = (FBCommentFrom) in.readValue(FBCommentFrom.class.getClassLoader());
        message = in.readString();
        can_remove = in.readString();
        created_time = in.readString();
        like_count = in.readString();
        user_likes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(from);
        dest.writeString(message);
        dest.writeString(can_remove);
        dest.writeString(created_time);
        dest.writeString(like_count);
        dest.writeString(user_likes);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBCommnetUser> CREATOR = new Creator<FBCommnetUser>() {
        @Override
        public FBCommnetUser createFromParcel(Parcel source) {
            return new FBCommnetUser(source);
        }

        @Override
        public FBCommnetUser[] newArray(int size) {
            return new FBCommnetUser[size];
        }
    };
}

/*
 * Describes one video entry: a numeric id, a type, a title, a subtitle, a clip link and a
 * published date. Gson reads these from the keys shown, and the entry is passed between components
 * as a Parcelable. The six fields are written and read back in one fixed order with the id first,
 * so any change to one side must be made to the other.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataList implements Parcelable {

    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("Type")
    @Expose
    public String type;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("Subtitle")
    @Expose
    public String subtitle;

    @SerializedName("ClipLink")
    @Expose
    public String clipLink;

    @SerializedName("PublishedDate")
    @Expose
    public String publishedDate;

    public String getClipLink() {
        return this.clipLink;
    }

    public Integer getId() {
        return this.id;
    }

    public String getPublishedDate() {
        return this.publishedDate;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setClipLink(String value) {
        this.clipLink = value;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, which lets a null id survive the round
        // trip; a plain writeInt could not carry null.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.clipLink);
        dest.writeString(this.publishedDate);
    }

    public VideoModuleDataList() {
    }

    public VideoModuleDataList(Parcel in) {
        // readValue returns Object, so the cast restores the Integer, and a null written by
        // writeToParcel comes back as null here.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.clipLink = in.readString();
        this.publishedDate = in.readString();
    }

    public static final Parcelable.Creator<VideoModuleDataList> CREATOR = new Parcelable.Creator<VideoModuleDataList>() {
        @Override
        public VideoModuleDataList createFromParcel(Parcel source) {
            return new VideoModuleDataList(source);
        }

        @Override
        public VideoModuleDataList[] newArray(int size) {
            return new VideoModuleDataList[size];
        }
    };
}

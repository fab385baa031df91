/*
 * Describes one album entry: Gson maps Id, Type, Title, Subtitle, Uuid, ImageUrl and PublishedDate
 * into fields. The Parcelable methods copy the same seven fields in a fixed order, so an entry can
 * go through a Parcel on its own or inside AlbumModuleData's list.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataList implements Parcelable {

    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("Type")
    @Expose
    public String  type;

    @SerializedName("Title")
    @Expose
    public String  title;

    @SerializedName("Subtitle")
    @Expose
    public String  subtitle;

    @SerializedName("Uuid")
    @Expose
    public String  uuid;

    @SerializedName("ImageUrl")
    @Expose
    public String  imageUrl;

    @SerializedName("PublishedDate")
    @Expose
    public String  publishDate;

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which lets a null id be written, and
        // writeString accepts null strings too. These seven writes must line up one for one with
        // the reads in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
        dest.writeString(this.publishDate);
    }

    public AlbumModuleDataList() {
    }

    public AlbumModuleDataList(Parcel in) {
        // readValue returns null for a null id, so the cast yields null with no unboxing. For an
        // id of 42 it returns the Integer 42.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.publishDate = in.readString();
    }

    public static final Creator<AlbumModuleDataList> CREATOR = new Creator<AlbumModuleDataList>() {
        @Override
        public AlbumModuleDataList createFromParcel(Parcel source) {
            return new AlbumModuleDataList(source);
        }

        @Override
        public AlbumModuleDataList[] newArray(int size) {
            return new AlbumModuleDataList[size];
        }
    };
}

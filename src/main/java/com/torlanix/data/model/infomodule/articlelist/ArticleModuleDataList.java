/*
 * Describes one article entry in the list, with its id, type, titles, uuid, image URL and
 * published date, all filled by Gson from the keys in the annotations. writeToParcel and the
 * Parcel constructor copy these seven fields in one fixed order. A field added later has to be
 * written and read at the same position in both methods, or every field after it is read from the
 * wrong slot.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleModuleDataList implements Parcelable {

    public static final Parcelable.Creator<ArticleModuleDataList> CREATOR = new Parcelable.Creator<ArticleModuleDataList>() {
        @Override
        public ArticleModuleDataList createFromParcel(Parcel parcel) {
            return new ArticleModuleDataList(parcel);
        }

        @Override
        public ArticleModuleDataList[] newArray(int i) {
            return new ArticleModuleDataList[i];
        }
    };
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
    @SerializedName("Uuid")
    @Expose
    public String uuid;
    @SerializedName("ImageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("PublishedDate")
    @Expose
    public String publishedDate;

    public ArticleModuleDataList() {
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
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
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type tag before the number, which lets a null id be written and
        // read back as null; writeInt would not accept null.
        parcel.writeValue(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.uuid);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.publishedDate);
    }

    public ArticleModuleDataList(Parcel in) {
        // readValue returns Object, so the cast restores the Integer. This read matches the
        // writeValue call at the head of writeToParcel.
        this.id = (Integer)in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.publishedDate = in.readString();
    }

}

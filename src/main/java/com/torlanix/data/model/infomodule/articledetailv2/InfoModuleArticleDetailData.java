/*
 * Holds the body of an article detail: text fields, an item list typed as
 * InfoModuleCommonDetailDataItemList, and an InfoModuleArticleDetailDataShop, all named by their
 * Gson JSON keys. writeToParcel emits ten values in a fixed order: the id, seven strings, the item
 * list, then the shop. The Parcel constructor consumes them in that same order, so a new field
 * must be inserted at the matching position on both sides.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleArticleDetailData implements Parcelable {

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

    @SerializedName("Introduction")
    @Expose
    public String introduction;

    @SerializedName("ItemList")
    @Expose
    public List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();

    @SerializedName("Shop")
    @Expose
    public InfoModuleArticleDetailDataShop shop;

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public InfoModuleArticleDetailDataShop getShop() {
        return shop;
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setItemList(List<InfoModuleCommonDetailDataItemList> itemList) {
        this.itemList = itemList;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setShop(InfoModuleArticleDetailDataShop shop) {
        this.shop = shop;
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
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
        dest.writeString(this.publishedDate);
        dest.writeString(this.introduction);
        // writeList writes the element count and then each element through writeValue. Every
        // element must therefore be a type a Parcel can marshal, or writeValue throws.
        dest.writeList(this.itemList);
        dest.writeParcelable(this.shop, flags);
    }

    public InfoModuleArticleDetailData() {
    }

    public InfoModuleArticleDetailData(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.publishedDate = in.readString();
        this.introduction = in.readString();
        // A new list is created first because readList appends into the list it is passed. The
        // elements' classes are looked up through the class loader of
        // InfoModuleArticleDetailDataItemList.
        this.itemList = new ArrayList<>();
        in.readList(this.itemList, InfoModuleArticleDetailDataItemList.class.getClassLoader());
        // Read last, matching the last write in writeToParcel; a shop written as null comes back
        // as null.
        this.shop = in.readParcelable(InfoModuleArticleDetailDataShop.class.getClassLoader());
    }

    /**
     * Parcel looks up this static CREATOR to rebuild the type, which is how
     * InfoModuleArticleDetail's readParcelable call recreates its data field.
     */
    public static final Creator<InfoModuleArticleDetailData> CREATOR = new Creator<InfoModuleArticleDetailData>() {
        @Override
        public InfoModuleArticleDetailData createFromParcel(Parcel source) {
            return new InfoModuleArticleDetailData(source);
        }

        @Override
        public InfoModuleArticleDetailData[] newArray(int size) {
            return new InfoModuleArticleDetailData[size];
        }
    };
}

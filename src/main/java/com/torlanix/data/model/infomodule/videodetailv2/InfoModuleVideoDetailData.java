/*
 * Holds the body of a video detail: scalar fields for the clip, its text and its publish date, one
 * InfoModuleVideoDetailShop, and a list of item entries typed as
 * InfoModuleCommonDetailDataItemList. Gson fills the fields from the annotated keys. The Parcel
 * round trip writes the id, then six strings, then the item list and finally the shop. The Parcel
 * constructor must read in exactly that order, because a Parcel is a flat stream without field
 * names; moving the shop ahead of the list on one side only would make each side misread the
 * other.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleVideoDetailData implements Parcelable {

    public static final Parcelable.Creator<InfoModuleVideoDetailData> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailData>() {
        @Override
        public InfoModuleVideoDetailData createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetailData(parcel);
        }

        @Override
        public InfoModuleVideoDetailData[] newArray(int i) {
            return new InfoModuleVideoDetailData[i];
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
    @SerializedName("ClipLink")
    @Expose
    public String clipLink;
    @SerializedName("PublishedDate")
    @Expose
    public String publishedDate;
    @SerializedName("Introduction")
    @Expose
    public String introduction;
    @SerializedName("Shop")
    @Expose
    public InfoModuleVideoDetailShop shop;
    @SerializedName("ItemList")
    @Expose
    public List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();

    public InfoModuleVideoDetailData() {
    }

    public String getClipLink() {
        return clipLink;
    }

    public Integer getId() {
        return id;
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

    public InfoModuleVideoDetailShop getShop() {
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

    public void setClipLink(String clipLink) {
        this.clipLink = clipLink;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through getItemList, and
     * a null argument makes getItemList return null.
     */
    public void setItemList(List<InfoModuleCommonDetailDataItemList> itemList) {
        this.itemList = itemList;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setShop(InfoModuleVideoDetailShop shop) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.clipLink);
        parcel.writeString(this.publishedDate);
        parcel.writeString(this.introduction);
        // The list is written before the shop, matching the read order in the Parcel constructor.
        parcel.writeList(this.itemList);
        parcel.writeParcelable(this.shop, i);
    }

    public InfoModuleVideoDetailData(Parcel in) {
        this.id = (Integer)in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.clipLink = in.readString();
        this.publishedDate = in.readString();
        this.introduction = in.readString();
        // readList adds into the list it receives, so a new empty list is made first. Entries come
        // back in their written order, each rebuilt from the class name stored with it.
        this.itemList = new ArrayList<>();
        in.readList(this.itemList, InfoModuleVideoDetailItemList.class.getClassLoader());
        // The shop is read last because it was written last. A shop written as null is read back
        // as null.
        this.shop = in.readParcelable(InfoModuleVideoDetailShop.class.getClassLoader());
    }

}

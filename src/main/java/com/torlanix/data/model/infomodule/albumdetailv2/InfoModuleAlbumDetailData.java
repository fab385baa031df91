/*
 * Carries the payload of an album detail: identity and display text, an image URL and background
 * color, gallery entries, a published date, a list of items and an optional shop. Gson maps each
 * field from the capitalised JSON key in its annotation. The Parcel constructor reads the fields
 * back in the order writeToParcel writes them, handing items to the item class's CREATOR and the
 * shop to its own class. Both list fields start empty on a new object, but either can be null
 * after a setter call or after unparcelling a null list.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailData implements Parcelable {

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
    /**
     * Boxed so a missing value stays null instead of becoming 0; it is parcelled with writeValue
     * for the same reason.
     */
    @SerializedName("BackgroundColor")
    @Expose
    public Integer backgroundColor;
    @SerializedName("Gallery")
    @Expose
    public String gallery;
    @SerializedName("GalleryList")
    @Expose
    public List<String> galleryList = new ArrayList<String>();
    @SerializedName("PublishedDate")
    @Expose
    public String publishedDate;
    /**
     * The elements are InfoModuleCommonDetailDataItemList objects, and unparcelling relies on that
     * class's CREATOR.
     */
    @SerializedName("ItemList")
    @Expose
    public List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<InfoModuleCommonDetailDataItemList>();
    @SerializedName("Shop")
    @Expose
    public InfoModuleAlbumDetailShop shop;
    public final static Parcelable.Creator<InfoModuleAlbumDetailData> CREATOR = new Creator<InfoModuleAlbumDetailData>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InfoModuleAlbumDetailData createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetailData(in);
        }

        public InfoModuleAlbumDetailData[] newArray(int size) {
            return (new InfoModuleAlbumDetailData[size]);
        }

    };

    /**
     * Leaves the scalar fields null and both lists empty.
     */
    public InfoModuleAlbumDetailData() {
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public String getGallery() {
        return gallery;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this object.
     */
    public List<String> getGalleryList() {
        return galleryList;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public InfoModuleAlbumDetailShop getShop() {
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

    /**
     * @param backgroundColor
     *            The BackgroundColor
     */
    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @param gallery
     *            The Gallery
     */
    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    /**
     * @param galleryList
     *            The GalleryList
     */
    public void setGalleryList(List<String> galleryList) {
        this.galleryList = galleryList;
    }

    /**
     * @param id
     *            The Id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param imageUrl
     *            The ImageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * @param itemList
     *            The ItemList
     */
    public void setItemList(List<InfoModuleCommonDetailDataItemList> itemList) {
        this.itemList = itemList;
    }

    /**
     * @param publishedDate
     *            The PublishedDate
     */
    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setShop(InfoModuleAlbumDetailShop shop) {
        this.shop = shop;
    }

    /**
     * @param subtitle
     *            The Subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @param title
     *            The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param type
     *            The Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param uuid
     *            The Uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag, so a null id survives the round trip; writeString and
        // writeStringList likewise keep null distinct from an empty value.
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(uuid);
        dest.writeString(imageUrl);
        dest.writeValue(backgroundColor);
        dest.writeString(gallery);
        dest.writeStringList(galleryList);
        dest.writeString(publishedDate);
        // writeTypedList writes a count and then each element's own fields without a class name,
        // which is why the reader must be given the element CREATOR rather than a class loader.
        dest.writeTypedList(itemList);
        // Written last; if shop is null, readParcelable returns null.
        dest.writeParcelable(shop, flags);
    }

    public InfoModuleAlbumDetailData(Parcel in) {
        // Reads must match the write order exactly, because reading one field early or late shifts
        // every later value; for example, swapping type and title would put the title text into
        // type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        // The cast holds because the matching writeValue wrote an Integer or null.
        this.backgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gallery = in.readString();
        // createStringArrayList returns null when a null list was written and a new list
        // otherwise.
        this.galleryList = in.createStringArrayList();
        this.publishedDate = in.readString();
        this.itemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
        this.shop = in.readParcelable(InfoModuleAlbumDetailShop.class.getClassLoader());
    }

}

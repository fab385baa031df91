/*
 * Holds a three-level shop category path plus a separate display category, each as an optional
 * integer id with a name, filled by Gson from the JSON keys in the annotations and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in
 * lockstep: each of the four id/name pairs goes out as a presence byte, then the int only when
 * present, then the name string, and comes back in exactly that order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryLevelName implements Parcelable {

    /**
     * The platform calls this to rebuild instances; createFromParcel only delegates to the Parcel
     * constructor, so any change to the field order belongs in that constructor and in
     * writeToParcel together.
     */
    public static final Creator<CategoryLevelName> CREATOR = new Creator<CategoryLevelName>() {
        @Override
        public CategoryLevelName createFromParcel(Parcel in) {
            return new CategoryLevelName(in);
        }

        @Override
        public CategoryLevelName[] newArray(int size) {
            return new CategoryLevelName[size];
        }
    };
    @Expose
    @SerializedName("Level1_ShopCategory_Id")
    public Integer level1ShopCategoryId;
    @Expose
    @SerializedName("Level1_ShopCategory_Name")
    public java.lang.String level1ShopCategoryName;
    @Expose
    @SerializedName("Level2_ShopCategory_Id")
    public Integer level2ShopCategoryId;
    @Expose
    @SerializedName("Level2_ShopCategory_Name")
    public java.lang.String level2ShopCategoryName;
    @Expose
    @SerializedName("Level3_ShopCategory_Id")
    public Integer level3ShopCategoryId;
    @Expose
    @SerializedName("Level3_ShopCategory_Name")
    public java.lang.String level3ShopCategoryName;
    @Expose
    @SerializedName("ShopCategory_ShowId")
    public Integer shopCategoryShowId;
    @Expose
    @SerializedName("ShopCategory_ShowName")
    public java.lang.String shopCategoryShowName;

    /**
     * A presence byte of 0 leaves the id null and reads no int; any other byte reads the int that
     * follows. Example: an id of 7 was written as byte 1 then int 7, so 7 is read back; a null id
     * was written as byte 0 alone, so the next read is already the name string.
     */
    public CategoryLevelName(Parcel in) {
        byte level1ShopCategoryIdNull = in.readByte();
        level1ShopCategoryId = level1ShopCategoryIdNull == 0 ? null : in.readInt();
        this.level1ShopCategoryName = in.readString();
        byte level2ShopCategoryIdNull = in.readByte();
        level2ShopCategoryId = level2ShopCategoryIdNull == 0 ? null : in.readInt();
        this.level2ShopCategoryName = in.readString();
        byte level3ShopCategoryIdNull = in.readByte();
        level3ShopCategoryId = level3ShopCategoryIdNull == 0 ? null : in.readInt();
        this.level3ShopCategoryName = in.readString();
        byte shopCategoryShowIdNull = in.readByte();
        shopCategoryShowId = shopCategoryShowIdNull == 0 ? null : in.readInt();
        this.shopCategoryShowName = in.readString();
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot carry a null Integer, so each id gets a leading byte, 0 for null or 1
        // followed by the value, which the constructor relies on to know whether an int follows.
        if (this.level1ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level1ShopCategoryId);
        }
        dest.writeString(this.level1ShopCategoryName);
        if (this.level2ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level2ShopCategoryId);
        }
        dest.writeString(this.level2ShopCategoryName);
        if (this.level3ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level3ShopCategoryId);
        }
        dest.writeString(this.level3ShopCategoryName);
        if (this.shopCategoryShowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.shopCategoryShowId);
        }
        dest.writeString(this.shopCategoryShowName);
    }
}

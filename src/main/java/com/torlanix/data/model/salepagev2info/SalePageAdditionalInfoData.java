/*
 * Carries a sale page's extra details, namely ids, a SalePageMoreInfo block, an optional video and
 * a list of non-key properties, and is filled by Gson, rebuilt from a Parcel, or converted from a
 * LoginDismissAction. Conversion turns each BackInStockCoroutine into a SalePageNotKeyProperty,
 * copying its title and turning its content list into an array. The Integer ids and the property
 * list each get a presence byte when parcelled, while the two nested objects go through
 * writeValue, and the Parcel constructor reads all of them back in the same order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import app.core.data.entity.salepage.BackInStockCoroutine;
import app.core.data.entity.salepage.LoginDismissAction;

import java.util.ArrayList;
import java.util.List;

public class SalePageAdditionalInfoData implements Parcelable {
    @Expose
    @SerializedName("NotKeyPropertyList")
    public List<SalePageNotKeyProperty> notKeyPropertyList = null;

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("ShopId")
    public Integer shopId;

    @Expose
    @SerializedName("MoreInfo")
    public SalePageMoreInfo moreInfo;

    @Expose
    @SerializedName("MoreInfoVideo")
    public MainImageVideo moreInfoVideo;

    public MainImageVideo getMainImageVideo() {
        return moreInfoVideo;
    }

    public SalePageMoreInfo getMoreInfo() {
        return moreInfo;
    }

    /**
     * Returns a copy so callers can change it without touching the field; a null field gives a new
     * empty list.
     */
    public ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {
        if (notKeyPropertyList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(notKeyPropertyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable id is preceded by 0 for null, or 1 followed by the int.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.shopId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.shopId);
        }
        // writeValue stores each object's type so readValue can rebuild it, and it accepts null.
        dest.writeValue(this.moreInfo);
        dest.writeValue(this.moreInfoVideo);
        // A presence byte keeps a null list distinct from an empty one, since the constructor only
        // creates the list when it reads 1.
        if (this.notKeyPropertyList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.notKeyPropertyList);
        }
    }

    /**
     * Must mirror writeToParcel's order: two ids, moreInfo, moreInfoVideo, then the optional list.
     */
    public SalePageAdditionalInfoData(Parcel in) {
        byte idNull = in.readByte();
        this.id = idNull == 0 ? null : in.readInt();
        byte shopIdNull = in.readByte();
        this.shopId = shopIdNull == 0 ? null : in.readInt();
        this.moreInfo = (SalePageMoreInfo) in.readValue(SalePageMoreInfo.class.getClassLoader());
        this.moreInfoVideo = (MainImageVideo) in.readValue(MainImageVideo.class.getClassLoader());
        byte notKeyPropertyListState = in.readByte();
        // Only a byte of exactly 1 restores a list; any other byte leaves the field null.
        if (notKeyPropertyListState == 1) {
            this.notKeyPropertyList = new ArrayList<SalePageNotKeyProperty>();
            in.readList(this.notKeyPropertyList, SalePageNotKeyProperty.class.getClassLoader());
        } else {
            this.notKeyPropertyList = null;
        }
    }

    /**
     * A null input gives an empty list; otherwise each element yields one property with its title
     * copied and its content list turned into an array. Example: a content list of "a" and "b"
     * becomes a String array of length 2, and a null content list stays null.
     */
    private List<SalePageNotKeyProperty> parseNotKeyProperty(List<BackInStockCoroutine> moreDesc) {
        List<SalePageNotKeyProperty> notKeyPropertyList = new ArrayList<>();
        if (moreDesc == null) return notKeyPropertyList;
        for (int i = 0; i < moreDesc.size(); i++) {
            SalePageNotKeyProperty tmp = new SalePageNotKeyProperty();
            tmp.Title = moreDesc.get(i).title;
            if (moreDesc.get(i).contentList != null) {
                // Passing a zero-length array lets toArray allocate an array of the list's size.
                tmp.ContentList = moreDesc.get(i).contentList.toArray(new String[0]);
            } else {
                tmp.ContentList = null;
            }
            notKeyPropertyList.add(tmp);
        }
        return notKeyPropertyList;
    }

    /**
     * id and shopId are never set here. If any step throws, the exception is caught and ignored,
     * so fields assigned before it keep their values and the rest stay null; for example, a
     * failure inside the SalePageMoreInfo constructor leaves all three fields null.
     */
    public SalePageAdditionalInfoData(LoginDismissAction additionalInfoData) {
        try
        {
            this.moreInfo = new SalePageMoreInfo(additionalInfoData.moreInfo);
            // moreInfoVideo stays null when the source has no video.
            if (additionalInfoData.moreInfoVideo != null) {
                this.moreInfoVideo = new MainImageVideo(additionalInfoData.moreInfoVideo);
            }
            this.notKeyPropertyList = parseNotKeyProperty(additionalInfoData.notKeyProperties);
        }
        catch (Exception e)
        {

        }
    }

    public static final Parcelable.Creator<SalePageAdditionalInfoData> CREATOR = new Parcelable.Creator<SalePageAdditionalInfoData>() {
        @Override
        public SalePageAdditionalInfoData createFromParcel(Parcel source) {
            return new SalePageAdditionalInfoData(source);
        }

        @Override
        public SalePageAdditionalInfoData[] newArray(int size) {
            return new SalePageAdditionalInfoData[size];
        }
    };
}

/*
 * Holds one page of SalePageShort results with a total size, a category id and name, and status,
 * list-mode, ordering and source strings, filled by Gson and parceled for Android. Gson maps
 * capitalized JSON keys such as "TotalSize" onto the lowercase fields, while the Parcel layout is
 * a separate positional contract between writeToParcel and the Parcel constructor.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class TelreMexData implements Parcelable {

    public TelreMexData() {
    }

    /**
     * writeTypedList and SalePageShort.CREATOR need the list's element type to be Parcelable.
     */
    @SerializedName("TelreMex")
    public ArrayList<SalePageShort> telreMex;

    @SerializedName("TotalSize")
    public int totalSize;

    @SerializedName("ShopCategoryId")
    public int shopCategoryId;

    @SerializedName("ShopCategoryName")
    public String shopCategoryName;

    @SerializedName("StatusDef")
    public String statusDef;

    @SerializedName("ListModeDef")
    public String listModeDef;

    @SerializedName("OrderByDef")
    public String orderByDef;

    @SerializedName("DataSource")
    public String dataSource;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // telreMex goes first, so the Parcel constructor must read it first too.
        dest.writeTypedList(telreMex);
        dest.writeInt(this.totalSize);
        dest.writeInt(this.shopCategoryId);
        // The five strings follow the two ints in a fixed order; any of them may be null, which
        // writeString and readString carry through.
        dest.writeString(this.shopCategoryName);
        dest.writeString(this.statusDef);
        dest.writeString(this.listModeDef);
        dest.writeString(this.orderByDef);
        dest.writeString(this.dataSource);
    }

    /**
     * A null telreMex is rebuilt as null, since createTypedArrayList returns null for a -1
     * count.
     */
    public TelreMexData(Parcel in) {
        this.telreMex = in.createTypedArrayList(SalePageShort.CREATOR);
        // totalSize comes from its own slot, not from the list, so it can differ from telreMex's
        // size.
        this.totalSize = in.readInt();
        this.shopCategoryId = in.readInt();
        this.shopCategoryName = in.readString();
        this.statusDef = in.readString();
        this.listModeDef = in.readString();
        this.orderByDef = in.readString();
        this.dataSource = in.readString();
    }

    public static final Parcelable.Creator<TelreMexData> CREATOR = new Parcelable.Creator<TelreMexData>() {
        @Override
        public TelreMexData createFromParcel(Parcel source) {
            return new TelreMexData(source);
        }

        @Override
        public TelreMexData[] newArray(int size) {
            return new TelreMexData[size];
        }
    };
}

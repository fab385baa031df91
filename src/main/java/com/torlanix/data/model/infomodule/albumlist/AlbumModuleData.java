/*
 * Carries the Data part of the album-list response: a list of AlbumModuleDataList entries and one
 * AlbumModuleDataShop, both mapped from JSON by Gson. Each entry and the shop are parcelled by
 * their own Parcelable code.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumModuleData implements Parcelable {

    @SerializedName("List")
    @Expose
    public ArrayList<AlbumModuleDataList> list = new ArrayList<>();

    @SerializedName("Shop")
    @Expose
    public AlbumModuleDataShop            shop;

    public ArrayList<AlbumModuleDataList> getList() {
        return list;
    }

    public AlbumModuleDataShop getShop() {
        return shop;
    }

    public void setList(ArrayList<AlbumModuleDataList> list) {
        this.list = list;
    }

    public void setShop(AlbumModuleDataShop shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
    }

    public AlbumModuleData() {
    }

    public AlbumModuleData(Parcel in) {
        // readList appends into the list it is given, so a fresh list is needed before reading.
        // The class loader lets the Parcel resolve each element's CREATOR.
        this.list = new ArrayList<>();
        in.readList(this.list, AlbumModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(AlbumModuleDataShop.class.getClassLoader());
    }

    public static final Creator<AlbumModuleData> CREATOR = new Creator<AlbumModuleData>() {
        @Override
        public AlbumModuleData createFromParcel(Parcel source) {
            return new AlbumModuleData(source);
        }

        @Override
        public AlbumModuleData[] newArray(int size) {
            return new AlbumModuleData[size];
        }
    };
}

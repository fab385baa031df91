/*
 * Holds the payload of a video list response: video entries under the key List and their shop
 * under the key Shop. Gson fills both fields and Parcelable carries them across components. The
 * list field starts as an empty ArrayList, but setList can replace it with null.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoModuleData implements Parcelable {

    @SerializedName("List")
    @Expose
    public ArrayList<VideoModuleDataList> list = new ArrayList<VideoModuleDataList>();

    @SerializedName("Shop")
    @Expose
    public VideoModuleDataShop shop;

    public ArrayList<VideoModuleDataList> getList() {
        return this.list;
    }

    public VideoModuleDataShop getShop() {
        return this.shop;
    }

    public void setList(ArrayList<VideoModuleDataList> value) {
        this.list = value;
    }

    public void setShop(VideoModuleDataShop value) {
        this.shop = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each entry with a type tag, so the entries travel as Parcelables. The
        // list is written before the shop, and the reader must take them in that order.
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
    }

    public VideoModuleData() {
    }

    public VideoModuleData(Parcel in) {
        // A fresh list is made first because readList appends into the list it is given. After
        // parcelling, the field holds this new list rather than null.
        this.list = new ArrayList();
        in.readList(this.list, VideoModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(VideoModuleDataShop.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoModuleData> CREATOR = new Parcelable.Creator<VideoModuleData>() {
        @Override
        public VideoModuleData createFromParcel(Parcel source) {
            return new VideoModuleData(source);
        }

        @Override
        public VideoModuleData[] newArray(int size) {
            return new VideoModuleData[size];
        }
    };
}

/*
 * Carries the body of an article list response: an ordered list of ArticleModuleDataList entries
 * and one ArticleModuleDataShop, mapped by Gson from the List and Shop keys. writeToParcel writes
 * the list first and the shop second, and the Parcel constructor reads them back in that same
 * order.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleModuleData implements Parcelable {

    public static final Parcelable.Creator<ArticleModuleData> CREATOR = new Parcelable.Creator<ArticleModuleData>() {
        @Override
        public ArticleModuleData createFromParcel(Parcel parcel) {
            return new ArticleModuleData(parcel);
        }

        @Override
        public ArticleModuleData[] newArray(int i) {
            return new ArticleModuleData[i];
        }
    };
    @SerializedName("List")
    @Expose
    public ArrayList<ArticleModuleDataList> list = new ArrayList<>();
    @SerializedName("Shop")
    @Expose
    public ArticleModuleDataShop shop;

    public ArticleModuleData() {
    }

    public ArrayList<ArticleModuleDataList> getList() {
        return list;
    }

    public ArticleModuleDataShop getShop() {
        return shop;
    }

    public void setList(ArrayList<ArticleModuleDataList> list) {
        this.list = list;
    }

    public void setShop(ArticleModuleDataShop shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each element with a type tag, so each ArticleModuleDataList entry goes
        // through its own writeToParcel.
        parcel.writeList(this.list);
        parcel.writeParcelable(this.shop, i);
    }

    public ArticleModuleData(Parcel in) {
        // readList appends into the list it is given, so a fresh list is made first. Entries come
        // back in the order they were written.
        this.list = new ArrayList<ArticleModuleDataList>();
        in.readList(this.list, ArticleModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(ArticleModuleDataShop.class.getClassLoader());
    }

}

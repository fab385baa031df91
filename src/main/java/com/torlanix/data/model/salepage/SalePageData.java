/*
 * Holds a gift's sale page and carries it between components as a Parcelable. The Parcel
 * constructor reads the title, the short description and the images in the order writeToParcel
 * writes them.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A sale page as a free gift shows it: title, short description and pictures.
 */
public class SalePageData implements Parcelable {
    public String Title;
    public String ShortDescription;
    /**
     * Starts empty so that a new instance has a usable list. A null list that goes through the
     * parcel reads back as null.
     */
    public ArrayList<SalePageImage> ImageList = new ArrayList<>();

    public SalePageData() {
    }

    protected SalePageData(Parcel in) {
        Title = in.readString();
        ShortDescription = in.readString();
        // Needs SalePageImage.CREATOR because the list holds that type.
        ImageList = in.createTypedArrayList(SalePageImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(ShortDescription);
        dest.writeTypedList(ImageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalePageData> CREATOR = new Creator<SalePageData>() {
        @Override
        public SalePageData createFromParcel(Parcel in) {
            return new SalePageData(in);
        }

        @Override
        public SalePageData[] newArray(int size) {
            return new SalePageData[size];
        }
    };
}

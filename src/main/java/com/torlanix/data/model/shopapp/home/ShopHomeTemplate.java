/*
 * Holds an ordered list of components and parcels it as a typed list, so each element is written
 * by its own writeToParcel and rebuilt through ShopHomeTemplateComponent.CREATOR.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHomeTemplate implements Parcelable {

    public ArrayList<ShopHomeTemplateComponent> ComponentList;

    public static final Creator<ShopHomeTemplate> CREATOR = new Creator<ShopHomeTemplate>() {
        public ShopHomeTemplate createFromParcel(Parcel in) {
            return new ShopHomeTemplate(in);
        }

        public ShopHomeTemplate[] newArray(int size) {
            return new ShopHomeTemplate[size];
        }
    };

    public ShopHomeTemplate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ComponentList);
    }

    public ShopHomeTemplate(Parcel in) {
        // A null list was written as a -1 length and comes back null, not empty; element order is
        // kept.
        this.ComponentList = in.createTypedArrayList(ShopHomeTemplateComponent.CREATOR);
    }
}

/*
 * Parcels one specification entry so it can be passed between screens. writeToParcel writes the
 * title and then the string array, and the Parcel constructor, used by CREATOR, reads them back in
 * that same order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a sale page's specification (a property that is not a SKU key): its title and its
 * lines of content.
 */
public class SalePageNotKeyProperty implements Parcelable {
    public String Title;
    public String[] ContentList;

    public SalePageNotKeyProperty() {
    }

    /**
     * The reads must match writeToParcel one for one; reading out of order would shift every later
     * value into the wrong field.
     */
    protected SalePageNotKeyProperty(Parcel in) {
        Title = in.readString();
        // createStringArray is the counterpart of writeStringArray, so a null ContentList comes
        // back as null and an empty one as an empty array.
        ContentList = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeStringArray(ContentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalePageNotKeyProperty> CREATOR = new Creator<SalePageNotKeyProperty>() {
        @Override
        public SalePageNotKeyProperty createFromParcel(Parcel in) {
            return new SalePageNotKeyProperty(in);
        }

        @Override
        public SalePageNotKeyProperty[] newArray(int size) {
            return new SalePageNotKeyProperty[size];
        }
    };
}

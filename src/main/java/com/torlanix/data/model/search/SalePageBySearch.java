/*
 * Wraps one page of sale-page search results: the TelreMex list of SalePageShortBySearch items,
 * the MaxScore and Took strings, an int total, a double threshold and a SearchPriceRange.
 * Parceling writes and reads all six fields in one fixed order, so any added field must go at the
 * same position in both writeToParcel and the Parcel constructor.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShortBySearch;

import java.util.ArrayList;

public class SalePageBySearch implements Parcelable {
    public ArrayList<SalePageShortBySearch> TelreMex;
    public String MaxScore;
    public String Took;
    public int TotalSize;
    public double CurrentScoreThreshold;
    public SearchPriceRange PriceRange;

    public SalePageBySearch() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.TelreMex);
        dest.writeString(this.MaxScore);
        dest.writeString(this.Took);
        dest.writeInt(this.TotalSize);
        dest.writeDouble(this.CurrentScoreThreshold);
        dest.writeParcelable(this.PriceRange, flags);
    }

    public SalePageBySearch(Parcel in) {
        // The list is rebuilt with SalePageShortBySearch.CREATOR to match writeTypedList; a null
        // list written there comes back as null here.
        this.TelreMex = in.createTypedArrayList(SalePageShortBySearch.CREATOR);
        this.MaxScore = in.readString();
        this.Took = in.readString();
        this.TotalSize = in.readInt();
        this.CurrentScoreThreshold = in.readDouble();
        // readParcelable returns null when PriceRange was null at write time.
        this.PriceRange = in.readParcelable(SearchPriceRange.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalePageBySearch> CREATOR = new Parcelable.Creator<SalePageBySearch>() {
        @Override
        public SalePageBySearch createFromParcel(Parcel source) {
            return new SalePageBySearch(source);
        }

        @Override
        public SalePageBySearch[] newArray(int size) {
            return new SalePageBySearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

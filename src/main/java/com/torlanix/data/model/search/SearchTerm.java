/*
 * Holds a search term with separate sale-page and shop texts, parceled as two strings. The Parcel
 * constructor is private, so a Parcel is turned into a SearchTerm only through CREATOR.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchTerm implements Parcelable {

    public String SalePageTermText;
    public String ShopTermText;

    @Override
    public String toString() {
        // Prefers the sale-page text and falls back to the shop text only when the sale-page text
        // is null; an empty sale-page string still wins, and when both are null the result is
        // null.
        return SalePageTermText == null ? ShopTermText : SalePageTermText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SalePageTermText);
        dest.writeString(this.ShopTermText);
    }

    public SearchTerm() {
    }

    private SearchTerm(Parcel in) {
        this.SalePageTermText = in.readString();
        this.ShopTermText = in.readString();
    }

    public static final Parcelable.Creator<SearchTerm> CREATOR = new Parcelable.Creator<SearchTerm>() {
        @Override
        public SearchTerm createFromParcel(Parcel source) {
            return new SearchTerm(source);
        }

        @Override
        public SearchTerm[] newArray(int size) {
            return new SearchTerm[size];
        }
    };
}

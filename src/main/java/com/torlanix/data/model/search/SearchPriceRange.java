/*
 * Holds a minimum and maximum price as BigDecimal, both starting at zero. It can be built empty,
 * from a Parcel, or from a PriceRangeFromSearch fragment, and it is parceled as Min then Max with
 * writeValue and read back in that order with readValue.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torlanix.graphql.api.fragment.PriceRangeFromSearch;

import java.math.BigDecimal;

public class SearchPriceRange implements Parcelable {
    public BigDecimal Min;
    public BigDecimal Max;

    public SearchPriceRange() {
        Min = BigDecimal.ZERO;
        Max = BigDecimal.ZERO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.Min);
        dest.writeValue(this.Max);
    }

    public SearchPriceRange(Parcel in) {
        this.Min = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.Max = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchPriceRange> CREATOR = new Parcelable.Creator<SearchPriceRange>() {
        @Override
        public SearchPriceRange createFromParcel(Parcel source) {
            return new SearchPriceRange(source);
        }

        @Override
        public SearchPriceRange[] newArray(int size) {
            return new SearchPriceRange[size];
        }
    };

    /**
     * Starts both bounds at zero and replaces only the ones the fragment supplies, so a null
     * fragment or a missing bound stays zero; for example, a fragment with Max 250 and no Min
     * gives Min 0 and Max 250.
     */
    public SearchPriceRange(@Nullable PriceRangeFromSearch priceRangeFromSearch) {
        Min = BigDecimal.ZERO;
        Max = BigDecimal.ZERO;
        if (priceRangeFromSearch != null) {
            if (priceRangeFromSearch.getMax() != null) {
                // Going through doubleValue lets BigDecimal.valueOf use the double's shortest
                // string form, so 19.9 stays 19.9.
                Max = BigDecimal.valueOf(priceRangeFromSearch.getMax().doubleValue());
            }
            if (priceRangeFromSearch.getMin() != null) {
                Min = BigDecimal.valueOf(priceRangeFromSearch.getMin().doubleValue());
            }
        }
    }
}

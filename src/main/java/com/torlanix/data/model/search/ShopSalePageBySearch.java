/*
 * A response envelope whose Data holds a SalePageBySearch result page, with ReturnCode and Message
 * strings around it; the three fields are parceled in the order ReturnCode, Data, Message.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSalePageBySearch implements Parcelable {
    public String ReturnCode;
    public SalePageBySearch Data;
    public String Message;

    public ShopSalePageBySearch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // The same flags are passed down so the nested page is written under the caller's write
        // flags.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopSalePageBySearch(Parcel in) {
        this.ReturnCode = in.readString();
        // Reads the nested SalePageBySearch through its CREATOR, found with this class loader, and
        // yields null if Data was null when written.
        this.Data = in.readParcelable(SalePageBySearch.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopSalePageBySearch> CREATOR = new Parcelable.Creator<ShopSalePageBySearch>() {
        @Override
        public ShopSalePageBySearch createFromParcel(Parcel source) {
            return new ShopSalePageBySearch(source);
        }

        @Override
        public ShopSalePageBySearch[] newArray(int size) {
            return new ShopSalePageBySearch[size];
        }
    };
}

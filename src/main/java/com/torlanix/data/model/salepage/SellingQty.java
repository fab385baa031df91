/*
 * Holds stock figures for one SKU: a goods SKU id, a sale product SKU id, the selling quantity and
 * the stock quantity. All four are ints, parceled in the order goods SKU id, selling quantity,
 * sale product SKU id, stock quantity. The Parcel constructor reads them in that same order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SellingQty implements Parcelable {

    public int GoodsSKUId;
    public int SellingQty;
    public int SaleProductSKUId;
    public int StockQty;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(GoodsSKUId);
        dest.writeInt(SellingQty);
        dest.writeInt(SaleProductSKUId);
        dest.writeInt(StockQty);
    }

    public SellingQty() {
    }

    public SellingQty(Parcel in) {
        this.GoodsSKUId = in.readInt();
        this.SellingQty = in.readInt();
        this.SaleProductSKUId = in.readInt();
        this.StockQty = in.readInt();
    }

    public static final Parcelable.Creator<SellingQty> CREATOR = new Parcelable.Creator<SellingQty>() {
        public SellingQty createFromParcel(Parcel source) {
            return new SellingQty(source);
        }

        public SellingQty[] newArray(int size) {
            return new SellingQty[size];
        }

    };
}

/*
 * Parcelable record of one sale page entry: ids, title, prices, picture, shop details and five
 * yes/no flags. writeToParcel and the private Parcel constructor go through the same sixteen
 * fields in the same order, and CREATOR depends on that to rebuild an instance. Reordering a
 * field, or adding one in only one of the two, shifts every later read.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

public final class TraceSalePage implements Parcelable {

    public static final Creator<TraceSalePage> CREATOR = new Creator<TraceSalePage>() {
        @Override
        public TraceSalePage createFromParcel(Parcel in) {
            return new TraceSalePage(in);
        }

        @Override
        public TraceSalePage[] newArray(int size) {
            return new TraceSalePage[size];
        }
    };

    public int SalePageId;
    public String DateTime;
    public String Title;
    public double Price;
    public double SuggestPrice;
    public boolean HasSKU;
    public int SKUId;
    public String PicUrl;
    public int Cid;
    public boolean IsFreeShippingFee;
    public boolean IsStoreDelivery;
    public boolean IsHasLowTemperature;
    public boolean IsHasPromotion;
    public String ShopName;
    public String ShopLogoUrl;
    public int ShopId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SalePageId);
        dest.writeString(DateTime);
        dest.writeString(Title);
        dest.writeDouble(Price);
        dest.writeDouble(SuggestPrice);
        // Each boolean is written as the int 1 or 0 because it is read back by comparing with 1,
        // so a true flag arrives as 1 and becomes true again.
        dest.writeInt(HasSKU ? 1 : 0);
        dest.writeInt(SKUId);
        dest.writeString(PicUrl);
        dest.writeInt(Cid);
        dest.writeInt(IsFreeShippingFee ? 1 : 0);
        dest.writeInt(IsStoreDelivery ? 1 : 0);
        dest.writeInt(IsHasLowTemperature ? 1 : 0);
        dest.writeInt(IsHasPromotion ? 1 : 0);
        dest.writeString(ShopName);
        dest.writeString(ShopLogoUrl);
        dest.writeInt(ShopId);
    }

    public TraceSalePage() {

    }

    /**
     * Reads must follow writeToParcel field for field: an int, two strings, two doubles, then the
     * SKU flag, and so on. Otherwise values land in the wrong fields.
     */
    private TraceSalePage(Parcel in) {
        SalePageId = in.readInt();
        DateTime = in.readString();
        Title = in.readString();
        Price = in.readDouble();
        SuggestPrice = in.readDouble();
        HasSKU = in.readInt() == 1;
        SKUId = in.readInt();
        PicUrl = in.readString();
        Cid = in.readInt();
        IsFreeShippingFee = in.readInt() == 1;
        IsStoreDelivery = in.readInt() == 1;
        IsHasLowTemperature = in.readInt() == 1;
        IsHasPromotion = in.readInt() == 1;
        ShopName = in.readString();
        ShopLogoUrl = in.readString();
        ShopId = in.readInt();
    }
}

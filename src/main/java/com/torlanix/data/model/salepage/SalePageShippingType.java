/*
 * Carries one shipping option of a shop: identifiers, fee type, fee and threshold amount, enable
 * and default flags, and display text. It is passed between components as a Parcelable. The
 * private Parcel constructor can only be reached through CREATOR, and it reads the thirteen fields
 * in the same order writeToParcel writes them.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageShippingType implements Parcelable {

    public int Id;
    public String FeeTypeDef;
    public String FeeTypeDefDesc;
    public double OverPrice;
    public String TypeName;
    public double Fee;
    public int SupplierId;
    public int ShopId;
    public boolean IsEnabled;
    public boolean IsDefault;
    public String ShippingTypeDef;
    public String DisplayString;
    public String ShippingProfileTypeDef;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.FeeTypeDef);
        dest.writeString(this.FeeTypeDefDesc);
        dest.writeDouble(this.OverPrice);
        dest.writeString(this.TypeName);
        dest.writeDouble(this.Fee);
        dest.writeInt(this.SupplierId);
        dest.writeInt(this.ShopId);
        // Booleans are written as the ints 1 or 0; the reader treats only 1 as true.
        dest.writeInt(this.IsEnabled ? 1 : 0);
        dest.writeInt(this.IsDefault ? 1 : 0);
        dest.writeString(this.ShippingTypeDef);
        dest.writeString(this.DisplayString);
        dest.writeString(this.ShippingProfileTypeDef);
    }

    public SalePageShippingType() {
    }

    /**
     * Private, so CREATOR is the only way to rebuild an instance from a Parcel.
     */
    private SalePageShippingType(Parcel in) {
        this.Id = in.readInt();
        this.FeeTypeDef = in.readString();
        this.FeeTypeDefDesc = in.readString();
        this.OverPrice = in.readDouble();
        this.TypeName = in.readString();
        this.Fee = in.readDouble();
        this.SupplierId = in.readInt();
        this.ShopId = in.readInt();
        this.IsEnabled = in.readInt() == 1;
        this.IsDefault = in.readInt() == 1;
        this.ShippingTypeDef = in.readString();
        this.DisplayString = in.readString();
        this.ShippingProfileTypeDef = in.readString();
    }

    public static final Parcelable.Creator<SalePageShippingType> CREATOR = new Parcelable.Creator<SalePageShippingType>() {
        public SalePageShippingType createFromParcel(Parcel source) {
            return new SalePageShippingType(source);
        }

        public SalePageShippingType[] newArray(int size) {
            return new SalePageShippingType[size];
        }

    };
}

/*
 * Holds a record's identifiers, title, two prices, picture address, two timestamps kept as strings
 * and a kind code, and moves it between Android components as a Parcelable. Objects are built
 * either through Builder, whose build() hands its public fields to the private constructor, or
 * from a Parcel, where CREATOR calls the Parcel constructor. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and that order differs from the
 * declaration order by placing SalePageKindDef before Code.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SalePage implements Parcelable {

    public static final class Builder {

        /**
         * Boxed Integer and BigDecimal fields let the builder leave a value unset as null, and the
         * Parcel code keeps such a value null.
         */
        public Integer Id;
        public Integer ShopId;
        public String Title;
        public BigDecimal Price;
        public String SellingStartDateTime;
        public String PicUrl;
        public BigDecimal SuggestPrice;
        public String UpdatedDateTime;
        public String Code;
        public String SalePageKindDef;

        public Builder Code(String val) {
            Code = val;
            return this;
        }

        public Builder Id(Integer val) {
            Id = val;
            return this;
        }

        public Builder PicUrl(String val) {
            PicUrl = val;
            return this;
        }

        public Builder Price(BigDecimal val) {
            Price = val;
            return this;
        }

        public Builder SalePageKindDef(String val) {
            SalePageKindDef = val;
            return this;
        }

        public Builder SellingStartDateTime(String val) {
            SellingStartDateTime = val;
            return this;
        }

        public Builder ShopId(Integer val) {
            ShopId = val;
            return this;
        }

        public Builder SuggestPrice(BigDecimal val) {
            SuggestPrice = val;
            return this;
        }

        public Builder Title(String val) {
            Title = val;
            return this;
        }

        public Builder UpdatedDateTime(String val) {
            UpdatedDateTime = val;
            return this;
        }

        public SalePage build() {
            return new SalePage(this);
        }
    }

    public Integer getId() {
        return Id;
    }

    public Integer getShopId() {
        return ShopId;
    }

    public String getTitle() {
        return Title;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public String getSellingStartDateTime() {
        return SellingStartDateTime;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public BigDecimal getSuggestPrice() {
        return SuggestPrice;
    }

    public String getUpdatedDateTime() {
        return UpdatedDateTime;
    }

    public String getCode() {
        return Code;
    }

    public String getSalePageKindDef() {
        return SalePageKindDef;
    }

    /**
     * Copies each builder field's reference; since every field is an immutable Integer, String or
     * BigDecimal, the built object cannot be altered through the builder afterwards.
     */
    private SalePage(Builder builder) {
        Id = builder.Id;
        ShopId = builder.ShopId;
        Title = builder.Title;
        Price = builder.Price;
        SellingStartDateTime = builder.SellingStartDateTime;
        PicUrl = builder.PicUrl;
        SuggestPrice = builder.SuggestPrice;
        UpdatedDateTime = builder.UpdatedDateTime;
        Code = builder.Code;
        SalePageKindDef = builder.SalePageKindDef;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public SalePage(Parcel in) {
        // readValue is used for the Integer and BigDecimal fields because it restores a null
        // written by writeValue, which a plain readInt could not express.
        Id = (Integer) in.readValue((Integer.class.getClassLoader()));
        ShopId = (Integer) in.readValue((Integer.class.getClassLoader()));
        Title = in.readString();
        Price = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));
        SellingStartDateTime = in.readString();
        PicUrl = in.readString();
        SuggestPrice = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));
        UpdatedDateTime = in.readString();
        // SalePageKindDef is read before Code to mirror writeToParcel; swapping only these two
        // reads would quietly exchange the two strings instead of failing.
        SalePageKindDef = in.readString();
        Code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value with its type, so a null Id or ShopId is written and read
        // back as null.
        out.writeValue(Id);
        out.writeValue(ShopId);
        out.writeString(Title);
        out.writeValue(Price);
        out.writeString(SellingStartDateTime);
        out.writeString(PicUrl);
        out.writeValue(SuggestPrice);
        out.writeString(UpdatedDateTime);
        out.writeString(SalePageKindDef);
        out.writeString(Code);
    }

    @SuppressWarnings("unused")
    public static final Creator<SalePage> CREATOR = new Creator<SalePage>() {
        @Override
        public SalePage createFromParcel(Parcel in) {
            return new SalePage(in);
        }

        @Override
        public SalePage[] newArray(int size) {
            return new SalePage[size];
        }
    };

    /**
     * Leaves every field null; callers then fill the public fields directly.
     */
    public SalePage() {
    }

    public Integer Id;
    public Integer ShopId;
    public String Title;
    public BigDecimal Price;
    public String SellingStartDateTime;
    public String PicUrl;
    public BigDecimal SuggestPrice;
    public String UpdatedDateTime;
    public String Code;
    public String SalePageKindDef;

}

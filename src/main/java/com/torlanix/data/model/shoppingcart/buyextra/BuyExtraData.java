/*
 * Carries a title, a list of SalePage entries, a BigDecimal threshold and an on/off flag, built
 * through Builder or rebuilt from a Parcel through CREATOR. The list travels as a typed list, so
 * each element is written by SalePage.writeToParcel and rebuilt by SalePage.CREATOR, and the
 * Parcel constructor must read the four fields in the same order writeToParcel writes them.
 */
package com.torlanix.data.model.shoppingcart.buyextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class BuyExtraData implements Parcelable {

    public List<SalePage> getTelreMex() {
        return TelreMex;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public BigDecimal getAmountThreshold() {
        return AmountThreshold;
    }

    public static final class Builder {
        public String Title;
        public List<SalePage> TelreMex;
        /**
         * Starts at zero so a builder that never sets a threshold still yields a non-null value;
         * passing null to AmountThreshold() overrides this default.
         */
        public BigDecimal AmountThreshold = BigDecimal.ZERO;
        public boolean Enabled;

        public Builder AmountThreshold(BigDecimal val) {
            AmountThreshold = val;
            return this;
        }

        public Builder Enabled(boolean val) {
            Enabled = val;
            return this;
        }

        public Builder TelreMex(List<SalePage> val) {
            TelreMex = val;
            return this;
        }

        public Builder Title(String val) {
            Title = val;
            return this;
        }

        public BuyExtraData build() {
            return new BuyExtraData(this);
        }
    }

    private BuyExtraData(Builder builder) {
        Title = builder.Title;
        TelreMex = builder.TelreMex;
        AmountThreshold = builder.AmountThreshold;
        Enabled = builder.Enabled;
    }

    public BuyExtraData() {
    }

    /**
     * Reads in the same order writeToParcel writes: Title, TelreMex, AmountThreshold, Enabled.
     * Reordering one side without the other misreads every later field.
     */
    public BuyExtraData(Parcel in) {
        Title = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // TelreMex survives the round trip as null rather than as an empty list.
        TelreMex = in.createTypedArrayList(SalePage.CREATOR);
        AmountThreshold = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));
        // Any non-zero byte reads as true, matching the 1 or 0 byte written for Enabled.
        Enabled = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Title);
        out.writeTypedList(TelreMex);
        out.writeValue(AmountThreshold);
        out.writeByte((byte) (Enabled ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
    public static final Creator<BuyExtraData> CREATOR = new Creator<BuyExtraData>() {
        @Override
        public BuyExtraData createFromParcel(Parcel in) {
            return new BuyExtraData(in);
        }

        @Override
        public BuyExtraData[] newArray(int size) {
            return new BuyExtraData[size];
        }
    };

    public String Title;
    public List<SalePage> TelreMex = null;
    public BigDecimal AmountThreshold = BigDecimal.ZERO;
    public boolean Enabled;
}

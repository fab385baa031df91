/*
 * Records the delivery period chosen for one sale product SKU: the SKU id, a numeric period value
 * and a period type string. Gson reads it from JSON, and it is parcelled as a long, an int and a
 * string in that order. The Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedDeliveryPeriod implements Parcelable {

    /**
     * Key strings identical to the serialized names below, for code that builds or reads these
     * JSON keys by hand.
     */
    public static final String SALE_PRODUCT_SKU_ID = "SaleProductSKUId";
    public static final String PERIOD_VALUE = "PeriodValue";
    public static final String PERIOD_TYPE_DEF = "PeriodTypeDef";

    @Expose
    @SerializedName("SaleProductSKUId")
    public long mSaleProductSkuId;

    @Expose
    @SerializedName("PeriodValue")
    public int mPeriodValue;

    @Expose
    @SerializedName("PeriodTypeDef")
    public String mPeriodTypeDef;

    /**
     * This is the only constructor besides the Parcel one, so code that builds the object directly
     * supplies all three values at once.
     */
    public SelectedDeliveryPeriod(long id, int months, String type) {
        this.mSaleProductSkuId = id;
        this.mPeriodValue = months;
        this.mPeriodTypeDef = type;
    }

    public String getPeriodTypeDef() {
        return mPeriodTypeDef;
    }

    public int getPeriodValue() {
        return mPeriodValue;
    }

    public long getSaleProductSkuId() {
        return mSaleProductSkuId;
    }

    public void setPeriodTypeDef(String periodTypeDef) {
        this.mPeriodTypeDef = periodTypeDef;
    }

    public void setPeriodValue(int periodValue) {
        this.mPeriodValue = periodValue;
    }

    public void setSaleProductSkuId(long mSaleProductSkuId) {
        this.mSaleProductSkuId = mSaleProductSkuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match these three writes; the type string
        // may be null, since writeString and readString carry nulls.
        dest.writeLong(this.mSaleProductSkuId);
        dest.writeInt(this.mPeriodValue);
        dest.writeString(this.mPeriodTypeDef);
    }

    public SelectedDeliveryPeriod(Parcel in) {
        this.mSaleProductSkuId = in.readLong();
        this.mPeriodValue = in.readInt();
        this.mPeriodTypeDef = in.readString();
    }

    public static final Parcelable.Creator<SelectedDeliveryPeriod> CREATOR = new Parcelable.Creator<SelectedDeliveryPeriod>() {
        @Override
        public SelectedDeliveryPeriod createFromParcel(Parcel source) {
            return new SelectedDeliveryPeriod(source);
        }

        @Override
        public SelectedDeliveryPeriod[] newArray(int size) {
            return new SelectedDeliveryPeriod[size];
        }
    };
}

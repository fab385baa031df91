/*
 * Describes one present entry with an id, a name and a discount price. FullCostGiftData keeps a
 * list of these and can sum their prices.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FullCostGiftEventInfo implements Parcelable {
    public int Id;
    public String Name;
    /**
     * Defaults to zero, so a new entry adds nothing when summed. After unparcelling it holds
     * whatever was written, including null.
     */
    public BigDecimal DiscountPrice = BigDecimal.ZERO;

    public FullCostGiftEventInfo() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public BigDecimal getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        DiscountPrice = discountPrice;
    }

    public static final Creator<FullCostGiftEventInfo> CREATOR = new Creator<FullCostGiftEventInfo>() {
        @Override
        public FullCostGiftEventInfo createFromParcel(Parcel in) {
            return new FullCostGiftEventInfo(in);
        }

        @Override
        public FullCostGiftEventInfo[] newArray(int size) {
            return new FullCostGiftEventInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.Id);
        parcel.writeString(this.Name);
        // Parcel has no BigDecimal method, so the price goes through writeValue as a Serializable.
        // It must be read back with readValue in the same position.
        parcel.writeValue(this.DiscountPrice);
    }

    public FullCostGiftEventInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.DiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }
}

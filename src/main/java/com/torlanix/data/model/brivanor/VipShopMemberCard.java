/*
 * Represents one member card from the server: its id, owning shop, name, benefits text, and
 * barcode value and type. Gson fills these fields using the FIELD_ key names. equals and hashCode
 * look only at mId, so two cards with the same id count as one card in sets, maps and list
 * lookups, even when their other fields differ. The Parcel constructor reads the fields in the
 * exact order writeToParcel writes them.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipShopMemberCard implements Parcelable {

    public static final String FIELD_BARCODE_TYPE_DEF = "BarcodeTypeDef";

    public static final String FIELD_BARCODE_VALUE = "BarcodeValue";

    public static final String FIELD_SHOP_ID = "ShopId";

    public static final String FIELD_NAME = "Name";

    public static final String FIELD_ID = "Id";

    public static final String FIELD_BENEFITS = "Benefits";

    @SerializedName(FIELD_BARCODE_TYPE_DEF)
    public String mBarcodeTypeDef;

    @SerializedName(FIELD_BARCODE_VALUE)
    public String mBarcodeValue;

    /**
     * mShopId is a primitive int, so a response without ShopId leaves it 0.
     */
    @SerializedName(FIELD_SHOP_ID)
    public int mShopId;

    @SerializedName(FIELD_NAME)
    public String mName;

    /**
     * This value alone decides equality. mId is a primitive long that stays 0 when Id is absent,
     * so any two such cards compare equal.
     */
    @SerializedName(FIELD_ID)
    public long mId;

    @SerializedName(FIELD_BENEFITS)
    public String mBenefit;

    public VipShopMemberCard() {
    }

    public String getBarcodeTypeDef() {
        return mBarcodeTypeDef;
    }

    public void setBarcodeTypeDef(String mBarcodeTypeDef) {
        this.mBarcodeTypeDef = mBarcodeTypeDef;
    }

    public String getBarcodeValue() {
        return mBarcodeValue;
    }

    public void setBarcodeValue(String mBarcodeValue) {
        this.mBarcodeValue = mBarcodeValue;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public String getBenefit() {
        return mBenefit;
    }

    public void setBenefit(String mBenefit) {
        this.mBenefit = mBenefit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first, followed by benefits, shop id, name, barcode value and barcode type.
        // The Parcel constructor depends on this sequence.
        dest.writeLong(this.mId);
        dest.writeString(this.mBenefit);
        dest.writeInt(this.mShopId);
        dest.writeString(this.mName);
        dest.writeString(this.mBarcodeValue);
        dest.writeString(this.mBarcodeTypeDef);
    }

    public VipShopMemberCard(Parcel in) {
        this.mId = in.readLong();
        this.mBenefit = in.readString();
        this.mShopId = in.readInt();
        this.mName = in.readString();
        this.mBarcodeValue = in.readString();
        this.mBarcodeTypeDef = in.readString();
    }

    public static final Creator<VipShopMemberCard> CREATOR = new Creator<VipShopMemberCard>() {
        @Override
        public VipShopMemberCard createFromParcel(Parcel source) {
            return new VipShopMemberCard(source);
        }

        @Override
        public VipShopMemberCard[] newArray(int size) {
            return new VipShopMemberCard[size];
        }
    };

    /**
     * Any VipShopMemberCard, a subclass instance included, is equal when its id matches. A null
     * argument or another type fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof VipShopMemberCard) {
            VipShopMemberCard other = (VipShopMemberCard) o;
            return other.getId() == this.mId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Long's hashCode folds the 64 bits as (int)(id ^ (id >>> 32)), so equal ids always give
        // equal hashes, as equals requires. For example, id 5 hashes to 5.
        return Long.valueOf(mId).hashCode();
    }
}

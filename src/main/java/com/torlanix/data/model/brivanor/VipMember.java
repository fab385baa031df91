/*
 * Represents a member record with a long Id, an int MemberId, an outer id, a shop id and a status
 * string, which Gson maps from JSON and which can be parcelled. Equality and hashing depend on the
 * Id alone, so in hash-based collections two records with one Id count as the same entry.
 * writeToParcel fixes the field order, and the Parcel constructor mirrors it.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMember implements Parcelable {
    @SerializedName("Id")
    public long mId;

    @SerializedName("MemberId")
    public int mMemberId;

    @SerializedName("OuterId")
    public String mOuterId;

    @SerializedName("ShopId")
    public int mShopId;

    @SerializedName("StatusTypeDef")
    public String mStatusTypeDef;

    public long getId() {
        return mId;
    }

    public int getMemberId() {
        return mMemberId;
    }

    public String getOuterId() {
        return mOuterId;
    }

    public int getShopId() {
        return mShopId;
    }

    public String getStatusTypeDef() {
        return mStatusTypeDef;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setMemberId(int memberId) {
        this.mMemberId = memberId;
    }

    public void setOuterId(String outerId) {
        this.mOuterId = outerId;
    }

    public void setShopId(int shopId) {
        this.mShopId = shopId;
    }

    public void setStatusTypeDef(String statusTypeDef) {
        this.mStatusTypeDef = statusTypeDef;
    }

    @Override
    public boolean equals(Object o) {
        // Only mId is compared: two members with Id 42 are equal even if one has ShopId 1 and the
        // other ShopId 2. Any object that is not a VipMember, including null, gives false.
        return o instanceof VipMember && ((VipMember) o).getId() == mId;
    }

    @Override
    public int hashCode() {
        // Long's hashCode folds the high and low 32 bits together with XOR, so an Id of 42 hashes
        // to 42. This stays consistent with equals because both depend only on mId.
        return Long.valueOf(mId).hashCode();
    }

    public VipMember() {}

      /* json keys */

    public static final String FIELD_ID = "Id";
    /**
     * These constants repeat the literal keys in the SerializedName annotations rather than
     * feeding them, so a key changed in one place has to be changed in the other by hand.
     */
    public static final String FIELD_MEMBER_ID = "MemberId";
    public static final String FIELD_OUTER_ID = "OuterId";
    public static final String FIELD_SHOP_ID = "ShopId";
    public static final String FIELD_STATUS_TYPE_DEF = "StatusTypeDef";

    /* parcelable method */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // MemberId is written before Id, which is not declaration order. The Parcel constructor
        // reads int, long, string, int, string in the same sequence.
        dest.writeInt(this.mMemberId);
        dest.writeLong(this.mId);
        dest.writeString(this.mStatusTypeDef);
        dest.writeInt(this.mShopId);
        dest.writeString(this.mOuterId);
    }

    public VipMember(Parcel in) {
        this.mMemberId = in.readInt();
        this.mId = in.readLong();
        this.mStatusTypeDef = in.readString();
        this.mShopId = in.readInt();
        this.mOuterId = in.readString();
    }

    public static final Parcelable.Creator<VipMember> CREATOR = new Parcelable.Creator<VipMember>() {
        @Override
        public VipMember createFromParcel(Parcel source) {
            return new VipMember(source);
        }

        @Override
        public VipMember[] newArray(int size) {
            return new VipMember[size];
        }
    };
}

/*
 * Gson fills the two fields from the answer, and the class also travels as a Parcelable. The
 * Parcel constructor reads back the id and then the name, in the order writeToParcel wrote them.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A member tier a promotion is meant for: the tier's member card id and name.
 */
public class PromotionTargetMemberTierList implements Parcelable {
    @SerializedName("CrmShopMemberCardId")
    public int crmShopMemberCardId;

    @SerializedName("CrmShopMemberCardName")
    public String crmShopMemberCardName;

    public PromotionTargetMemberTierList() {
    }

    public String getCrmShopMemberCardName() {
        return crmShopMemberCardName;
    }

    /**
     * Must read in the order writeToParcel writes, int then string. A field swapped or added on
     * one side only would misread the parcel.
     */
    protected PromotionTargetMemberTierList(Parcel in) {
        crmShopMemberCardId = in.readInt();
        crmShopMemberCardName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(crmShopMemberCardId);
        dest.writeString(crmShopMemberCardName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild tiers, including lists read back with createTypedArrayList.
     */
    public static final Creator<PromotionTargetMemberTierList> CREATOR = new Creator<PromotionTargetMemberTierList>() {
        @Override
        public PromotionTargetMemberTierList createFromParcel(Parcel in) {
            return new PromotionTargetMemberTierList(in);
        }

        @Override
        public PromotionTargetMemberTierList[] newArray(int size) {
            return new PromotionTargetMemberTierList[size];
        }
    };
}

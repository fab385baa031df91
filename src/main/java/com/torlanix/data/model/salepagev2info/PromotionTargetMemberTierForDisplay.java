/*
 * Pairs a member-tier id with a CRM shop member card name for display on a promotion, converted
 * from the GraphQL query's tier type or rebuilt from a Parcel. Promotion parcels whole lists of it
 * through CREATOR, and the nullable id is written as a presence byte plus the int, followed by the
 * name.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;

public class PromotionTargetMemberTierForDisplay implements Parcelable {

    public static final Parcelable.Creator<PromotionTargetMemberTierForDisplay> CREATOR = new Parcelable.Creator<PromotionTargetMemberTierForDisplay>() {
        @Override
        public PromotionTargetMemberTierForDisplay createFromParcel(Parcel source) {
            return new PromotionTargetMemberTierForDisplay(source);
        }

        @Override
        public PromotionTargetMemberTierForDisplay[] newArray(int size) {
            return new PromotionTargetMemberTierForDisplay[size];
        }
    };

    public Integer PromotionTargetMemberTierId;
    public String CrmShopMemberCardName;

    public String getCrmShopMemberCardName() {
        return CrmShopMemberCardName;
    }

    public Integer getPromotionTargetMemberTierId() { return PromotionTargetMemberTierId; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot carry null, so a leading byte of 0 marks a null id and 1 means the int
        // follows.
        if (this.PromotionTargetMemberTierId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.PromotionTargetMemberTierId);
        }
        dest.writeString(this.CrmShopMemberCardName);
    }

    /**
     * Reads in the order writeToParcel wrote: a presence byte of 0 leaves the id null and skips
     * the int, then the name is read.
     */
    public PromotionTargetMemberTierForDisplay(Parcel in) {
        byte PromotionTargetMemberTierIdNull = in.readByte();
        PromotionTargetMemberTierId = PromotionTargetMemberTierIdNull == 0 ? null : in.readInt();
        this.CrmShopMemberCardName = in.readString();
    }

    /**
     * Both values are copied from the GraphQL tier object.
     */
    public PromotionTargetMemberTierForDisplay(Android_salePage_extraQuery.PromotionTargetMemberTierList promotionTargetMemberTierId) {
        this.PromotionTargetMemberTierId = promotionTargetMemberTierId.getPromotionTargetMemberTierId();
        this.CrmShopMemberCardName = promotionTargetMemberTierId.getCrmShopMemberCardName();
    }
}

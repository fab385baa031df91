/*
 * Bundles a name, a note, a category id, a code string and two lists, and copies them through a
 * parcel. Both lists are parceled with their element types' CREATOR objects.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

public final class ShopIntroduceEntity implements Parcelable {

    public String OnlineCRMCode;
    /**
     * May be null; writeTypedList stores a null list as length -1 and createTypedArrayList turns
     * that back into null, so null is kept rather than replaced by an empty list.
     */
    @Nullable
    public ArrayList<ECouponDetail> ECouponList;
    public String ShopName;
    public String ShopNote;
    public int CategoryId;
    public ArrayList<Promotion> PromotionList;

    public static final Creator<ShopIntroduceEntity> CREATOR = new Creator<ShopIntroduceEntity>() {
        public ShopIntroduceEntity createFromParcel(Parcel in) {
            return new ShopIntroduceEntity(in);
        }

        public ShopIntroduceEntity[] newArray(int size) {
            return new ShopIntroduceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(OnlineCRMCode);
        out.writeTypedList(this.ECouponList);
        out.writeString(ShopName);
        out.writeString(ShopNote);
        out.writeInt(CategoryId);
        out.writeTypedList(PromotionList);
    }

    /**
     * Reads the six fields in the same order writeToParcel wrote them; any mismatch shifts every
     * later read.
     */
    private ShopIntroduceEntity(Parcel in) {
        OnlineCRMCode = in.readString();
        ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
        ShopName = in.readString();
        ShopNote = in.readString();
        CategoryId = in.readInt();
        PromotionList = in.createTypedArrayList(Promotion.CREATOR);
    }
}

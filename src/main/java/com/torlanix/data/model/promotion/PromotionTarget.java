/*
 * Pairs a target type string with an integer id and parcels them, string first, then int. The
 * private Parcel constructor used by CREATOR reads them back in that order.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromotionTarget implements Parcelable {

    /**優惠對象型態 (Category or Sale Page)*/
    public String TargetType;

    /**ID*/
    public int TargetId;

    /**
     * Only the no-arg constructor is public, so other code creates empty instances and fills the
     * public fields itself.
     */
    public PromotionTarget() {}

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TargetType);
        dest.writeInt(this.TargetId);
    }

    public static final Parcelable.Creator<PromotionTarget> CREATOR = new Parcelable.Creator<PromotionTarget>() {
        @Override
        public PromotionTarget createFromParcel(Parcel source) {
            return new PromotionTarget(source);
        }

        @Override
        public PromotionTarget[] newArray(int size) {
            return new PromotionTarget[size];
        }
    };

    private PromotionTarget(Parcel in) {
        this.TargetType = in.readString();
        this.TargetId = in.readInt();
    }
}

package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one entity, which may be null; it is parceled with writeParcelable, so a missing entity
 * comes back as null.
 */
public final class ShopIntroduction implements Parcelable {

    public ShopIntroduceEntity ShopIntroduceEntity;

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        public ShopIntroduction createFromParcel(Parcel in) {
            return new ShopIntroduction(in);
        }

        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(ShopIntroduceEntity, flags);
    }

    public ShopIntroduction() {
    }

    private ShopIntroduction(Parcel in) {
        this.ShopIntroduceEntity = in.readParcelable(ShopIntroduceEntity.class.getClassLoader());
    }
}

package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one entity. Its parcel bytes are the entity's own fields, with no header or null marker in
 * front.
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
        // Writes the entity inline, not through writeParcelable, so the reader must call the
        // entity CREATOR directly.
        ShopIntroduceEntity.writeToParcel(out, flags);
    }

    public ShopIntroduction() {
    }

    private ShopIntroduction(Parcel in) {
        // Matches the inline write above. Reading through readParcelable would expect a class name
        // that was never written.
        this.ShopIntroduceEntity = ShopIntroduceEntity.CREATOR.createFromParcel(in);
    }
}

/*
 * Describes one label on a sale page: a colour string, a type code with its description, and
 * whether its condition is met. It is parceled as three strings followed by an int flag. The
 * private Parcel constructor, used by CREATOR and by lists read with SalePageTag.CREATOR, reads
 * them back in that order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageTag implements Parcelable {

    public String Color;
    public String TypeDef;
    public String TypeDefDesc;
    public boolean IsMatchCondition;

    // region : Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Color);
        dest.writeString(TypeDef);
        dest.writeString(TypeDefDesc);
        // Written as the int 1 or 0; only 1 reads back as true.
        dest.writeInt(IsMatchCondition ? 1 : 0);
    }

    public SalePageTag() {
    }

    private SalePageTag(Parcel in) {
        this.Color = in.readString();
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
        this.IsMatchCondition = in.readInt() == 1;
    }

    public static final Parcelable.Creator<SalePageTag> CREATOR = new Parcelable.Creator<SalePageTag>() {
        public SalePageTag createFromParcel(Parcel source) {
            return new SalePageTag(source);
        }

        public SalePageTag[] newArray(int size) {
            return new SalePageTag[size];
        }
    };

    // endregion

}

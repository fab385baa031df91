/*
 * Holds an info module reference of two strings and an int order and moves it through an Android
 * Parcel. writeToParcel and the Parcel constructor handle the same three values in the same order,
 * and CREATOR rebuilds instances.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoModuleClientOfficial implements Parcelable {

    public String InfoModuleId;
    public String InfoModuleType;
    public int Order;

    public InfoModuleClientOfficial() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.InfoModuleId);
        dest.writeString(this.InfoModuleType);
        dest.writeInt(this.Order);
    }

    /**
     * Reads in exactly the write order; any change to the order would shift every later value.
     */
    public InfoModuleClientOfficial(Parcel in) {
        this.InfoModuleId = in.readString();
        this.InfoModuleType = in.readString();
        this.Order = in.readInt();
    }

    public static final Parcelable.Creator<InfoModuleClientOfficial> CREATOR = new Parcelable.Creator<InfoModuleClientOfficial>() {
        @Override
        public InfoModuleClientOfficial createFromParcel(Parcel source) {
            return new InfoModuleClientOfficial(source);
        }

        @Override
        public InfoModuleClientOfficial[] newArray(int size) {
            return new InfoModuleClientOfficial[size];
        }
    };
}

/*
 * Describes one promoted app: shop, name, category, icon URL, OS type, package name and app id,
 * parcelled in declaration order.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoteApp implements Parcelable {

    /**
     * This is the only way to rebuild the object from a Parcel, since the Parcel constructor is
     * private. The class is final, so no subclass can add fields that the CREATOR would miss.
     */
    public static final Creator<PromoteApp> CREATOR = new Parcelable.Creator<PromoteApp>() {
        public PromoteApp createFromParcel(Parcel in) {
            return new PromoteApp(in);
        }

        public PromoteApp[] newArray(int size) {
            return new PromoteApp[size];
        }
    };
    public int ShopId;
    public String AppName;
    public int CategoryId;
    public String CategoryName;
    public String IconURL;
    public String OSType;
    public String PackageName;
    public String APPId;

    public PromoteApp() {
    }

    private PromoteApp(Parcel in) {
        ShopId = in.readInt();
        AppName = in.readString();
        CategoryId = in.readInt();
        CategoryName = in.readString();
        IconURL = in.readString();
        OSType = in.readString();
        PackageName = in.readString();
        APPId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate here. The Parcel constructor must match each type and
        // position exactly, because a parcel carries no field names.
        dest.writeInt(ShopId);
        dest.writeString(AppName);
        dest.writeInt(CategoryId);
        dest.writeString(CategoryName);
        dest.writeString(IconURL);
        dest.writeString(OSType);
        dest.writeString(PackageName);
        dest.writeString(APPId);
    }
}

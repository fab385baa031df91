/*
 * Holds three strings, a component name, a type and an ad code, and copies them through a parcel
 * in that fixed order. ShopHomeTemplate uses this class's CREATOR to rebuild each element of its
 * list.
 */
package com.torlanix.data.model.shopapp.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopHomeTemplateComponent implements Parcelable {
    public String ComponentName;
    public String Type;
    public String AdCode;


    public static final Creator<ShopHomeTemplateComponent> CREATOR = new Creator<ShopHomeTemplateComponent>() {
        public ShopHomeTemplateComponent createFromParcel(Parcel in) {
            return new ShopHomeTemplateComponent(in);
        }

        public ShopHomeTemplateComponent[] newArray(int size) {
            return new ShopHomeTemplateComponent[size];
        }
    };

    public ShopHomeTemplateComponent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ComponentName);
        dest.writeString(this.Type);
        dest.writeString(this.AdCode);
    }

    /**
     * Reads must follow the write order; swapping two lines would put one field's text into
     * another with no error, since all three are strings.
     */
    public ShopHomeTemplateComponent(Parcel in) {
        this.ComponentName = in.readString();
        this.Type = in.readString();
        this.AdCode = in.readString();
    }
}

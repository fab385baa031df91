/*
 * A response envelope whose Data payload is a plain list of strings, placed between ReturnCode and
 * Message strings; writeToParcel and the Parcel constructor keep the same three-field order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopHotKeywordList implements Parcelable
{
    public String ReturnCode;
    public ArrayList<String> Data;
    public String Message;

    public ShopHotKeywordList()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.ReturnCode);
        // writeStringList pairs with createStringArrayList below, which builds a fresh ArrayList;
        // a null list is written as a negative count and read back as null.
        dest.writeStringList(this.Data);
        dest.writeString(this.Message);
    }

    public ShopHotKeywordList(Parcel in)
    {
        this.ReturnCode = in.readString();
        this.Data = in.createStringArrayList();
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopHotKeywordList> CREATOR = new Parcelable.Creator<ShopHotKeywordList>()
    {
        @Override
        public ShopHotKeywordList createFromParcel(Parcel source)
        {
            return new ShopHotKeywordList(source);
        }

        @Override
        public ShopHotKeywordList[] newArray(int size)
        {
            return new ShopHotKeywordList[size];
        }
    };
}

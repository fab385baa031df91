/*
 * Records whether a sale page has a free-shipping tag and the name of the best one, built by Gson,
 * from a FreeShippingTypeTagInfo, or from a Parcel. The nullable Boolean travels as one byte with
 * three states so that null survives a parcel round trip.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.entity.salepage.FreeShippingTypeTagInfo;

public class FreeShippingTypeTag implements Parcelable
{
    @Expose
    @SerializedName("HasFreeShippingTypeTag")
    public Boolean hasFreeShippingTypeTag;

    @Expose
    @SerializedName("BestFreeShippingTypeTag")
    public String bestFreeShippingTypeTag;

    /**
     * The byte is 2 for null, 1 for true and 0 for false, matching writeToParcel; any other
     * nonzero value would also read as true.
     */
    public FreeShippingTypeTag(Parcel in)
    {
        byte temp = in.readByte();
        this.hasFreeShippingTypeTag = temp == 2 ? null : (temp != 0);

        this.bestFreeShippingTypeTag = in.readString();
    }

    public String getBestFreeShippingTypeTag()
    {
        return bestFreeShippingTypeTag;
    }

    public Boolean getHasFreeShippingTypeTag()
    {
        return hasFreeShippingTypeTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // 2 is used for null so the reader can tell it apart from false (0) and true (1).
        if (this.hasFreeShippingTypeTag == null)
        {
            parcel.writeByte((byte) 2);
        }
        else
        {
            parcel.writeByte((byte) (this.hasFreeShippingTypeTag ? 1 : 0));
        }
        parcel.writeString(bestFreeShippingTypeTag);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<FreeShippingTypeTag> CREATOR = new Parcelable.Creator<FreeShippingTypeTag>() {
        @Override
        public FreeShippingTypeTag createFromParcel(Parcel in) {
            return new FreeShippingTypeTag(in);
        }

        @Override
        public FreeShippingTypeTag[] newArray(int size) {
            return new FreeShippingTypeTag[size];
        }
    };

    /**
     * A null source gives false and an empty tag string rather than nulls; a non-null source is
     * copied field by field, so its flag may still be null.
     */
    public FreeShippingTypeTag(FreeShippingTypeTagInfo freeShipInfo)
    {
        if (freeShipInfo == null) {
            this.hasFreeShippingTypeTag = false;
            this.bestFreeShippingTypeTag = "";
        } else {
            this.hasFreeShippingTypeTag = freeShipInfo.hasFreeShippingTypeTag;
            this.bestFreeShippingTypeTag = freeShipInfo.bestFreeShippingTypeTag;
        }
    }
}

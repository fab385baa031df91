/*
 * Holds one activity's shop and activity details; Gson maps the Activity_* and IsOfficial JSON
 * keys to the fields, and Parcelable support lets it be passed between components. The parcel
 * layout uses its own order, with the URL written before the official flag, and the Parcel
 * constructor mirrors that order.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetailData implements Parcelable {

    @SerializedName(FIELD_SHOP_ID)
    public String mShopId;

    @SerializedName(FIELD_SHOP_NAME)
    public String mShopName;

    @SerializedName(FIELD_ACTIVITYID)
    public String mActivityId;

    @SerializedName(FIELD_ACTIVITYNAME)
    public String mActivityName;

    /**
     * Stays false when the JSON omits IsOfficial, since the primitive keeps its default.
     */
    @SerializedName(FIELD_ISOFFICIAL)
    public boolean mIsOfficial;

    @SerializedName(FIELD_ACTIVITYURL)
    public String mActivityUrl;

    public ActivityDetailData() {
    }

    public String getShopId() {
        return mShopId;
    }

    public String getShopName() {
        return mShopName;
    }

    public String getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public boolean getIsOfficial() {
        return mIsOfficial;
    }

    public String getActivityUrl() {
        return mActivityUrl;
    }

    public static final String FIELD_SHOP_ID = "Activity_ShopId";

    public static final String FIELD_SHOP_NAME = "Activity_ShopName";

    public static final String FIELD_ACTIVITYID = "Activity_Id";

    public static final String FIELD_ACTIVITYNAME = "Activity_Name";

    public static final String FIELD_ISOFFICIAL = "IsOfficial";

    public static final String FIELD_ACTIVITYURL = "Activity_Url";


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mShopId);
        dest.writeString(mShopName);
        dest.writeString(mActivityId);
        dest.writeString(mActivityName);
        dest.writeString(mActivityUrl);
        // The flag travels as an int, 1 for true and 0 for false; the reader treats anything but 1
        // as false.
        dest.writeInt(mIsOfficial ? 1 : 0);
    }

    public static final Parcelable.Creator<ActivityDetailData> CREATOR = new Creator<ActivityDetailData>() {
        @Override
        public ActivityDetailData createFromParcel(Parcel in) {
            return new ActivityDetailData(in);
        }

        @Override
        public ActivityDetailData[] newArray(int size) {
            return new ActivityDetailData[size];
        }
    };

    /**
     * Must read in the order shop id, shop name, activity id, activity name, URL, then the flag,
     * matching writeToParcel; swapping two string reads silently mixes up their values.
     */
    public ActivityDetailData(Parcel in) {
        mShopId = in.readString();
        mShopName = in.readString();
        mActivityId = in.readString();
        mActivityName = in.readString();
        mActivityUrl = in.readString();
        mIsOfficial = in.readInt() == 1;
    }
}

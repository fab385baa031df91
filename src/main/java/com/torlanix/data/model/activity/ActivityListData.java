/*
 * Holds the shop and activity ids and names for one entry of an ActivityList; Gson maps these from
 * the Activity_* JSON keys, and the entry is parceled as four strings.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityListData implements Parcelable{

    @SerializedName(FIELD_SHOP_ID)
    public String mShopId;

    @SerializedName(FIELD_SHOP_NAME)
    public String mShopName;

    @SerializedName(FIELD_ACTIVITYID)
    public String mActivityId;

    @SerializedName(FIELD_ACTIVITYNAME)
    public String mActivityName;

    /**
     * No-arg constructor for an empty entry whose fields are filled afterwards, as Gson does when
     * it creates instances.
     */
    public ActivityListData() {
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

    /**
     * Only the activity id and name have setters; the shop fields change only through the public
     * fields.
     */
    public void setActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public void setActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public static final String FIELD_SHOP_ID = "Activity_ShopId";

    public static final String FIELD_SHOP_NAME = "Activity_ShopName";

    /**
     * Unlike ActivityDetailData, this class has no IsOfficial or Activity_Url key, so Gson ignores
     * those JSON values when it parses a list entry.
     */
    public static final String FIELD_ACTIVITYID = "Activity_Id";

    public static final String FIELD_ACTIVITYNAME = "Activity_Name";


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
    }

    public static final Creator<ActivityListData> CREATOR = new Creator<ActivityListData>() {
        @Override
        public ActivityListData createFromParcel(Parcel in) {
            return new ActivityListData(in);
        }

        @Override
        public ActivityListData[] newArray(int size) {
            return new ActivityListData[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them; ActivityList depends on this
     * through createTypedArrayList.
     */
    public ActivityListData(Parcel in) {
        mShopId = in.readString();
        mShopName = in.readString();
        mActivityId = in.readString();
        mActivityName = in.readString();
    }
}

/*
 * Carries a list of VipMemberItemCommon members and a list of CityArea entries, which Gson maps
 * from the JSON keys Member and CityArea. Both lists are parcelled as typed lists, members first
 * and city areas second, on both the write side and the read side.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipKeyInData implements Parcelable {

    /**
     * These constants supply the JSON keys to the SerializedName annotations on the two list
     * fields.
     */
    public static final String FIELD_MEMBER = "Member";
    public static final String FIELD_CITY_AREA = "CityArea";

    @SerializedName(FIELD_MEMBER)
    public List<VipMemberItemCommon> mMembers;
    @SerializedName(FIELD_CITY_AREA)
    public List<CityArea> mCityAreas;

    public List<CityArea> getCityAreas() {
        return mCityAreas;
    }

    public List<VipMemberItemCommon> getMembers() {
        return mMembers;
    }

    public void setCityAreas(List<CityArea> cityAreas) {
        mCityAreas = cityAreas;
    }

    public void setMembers(List<VipMemberItemCommon> members) {
        mMembers = members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mMembers);
        dest.writeTypedList(this.mCityAreas);
    }

    public VipKeyInData() {}

    public VipKeyInData(Parcel in) {
        // Each list is created before reading because readTypedList fills a given list in place.
        // As a result, both fields hold lists, not null, after unparceling.
        mMembers = new ArrayList<VipMemberItemCommon>();
        in.readTypedList(mMembers, VipMemberItemCommon.CREATOR);
        mCityAreas = new ArrayList<CityArea>();
        in.readTypedList(mCityAreas, CityArea.CREATOR);
    }

    public static final Parcelable.Creator<VipKeyInData> CREATOR = new Parcelable.Creator<VipKeyInData>() {
        @Override
        public VipKeyInData createFromParcel(Parcel source) {
            return new VipKeyInData(source);
        }

        @Override
        public VipKeyInData[] newArray(int size) {
            return new VipKeyInData[size];
        }
    };
}

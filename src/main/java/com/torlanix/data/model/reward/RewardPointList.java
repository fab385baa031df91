/*
 * Represents one entry in a reward point listing, mapped from JSON by Gson: an id, a name, an
 * image URL, and four dates covering the entry's running period and its exchange period.
 * RewardPointListDatum holds these entries in a list and parcels them as a typed list, so each
 * entry's writeToParcel and Parcel constructor run once per element through CREATOR.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

public class RewardPointList implements Parcelable {

    /**
     * Key mapping Json field
     */
    public static final String FIELD_END_DATE = "EndDate";
    public static final String FIELD_EXCHANGE_END_DATE = "ExchangeEndDate";
    public static final String FIELD_EXCHANGE_START_DATE = "ExchangeStartDate";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_START_DATE = "StartDate";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_END_DATE)
    public TorlanixDate mEndDate;

    @SerializedName(FIELD_EXCHANGE_END_DATE)
    public TorlanixDate mExchangeEndDate;

    @SerializedName(FIELD_EXCHANGE_START_DATE)
    public TorlanixDate mExchangeStartDate;

    /**
     * Stays 0 when the JSON omits Id, because Gson leaves absent primitive fields at their
     * default.
     */
    @SerializedName(FIELD_ID)
    public int mId;

    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;

    @SerializedName(FIELD_NAME)
    public String mName;

    @SerializedName(FIELD_START_DATE)
    public TorlanixDate mStartDate;

    /**
     * Returns the stored reference, not a copy.
     */
    public TorlanixDate getEndDate() {
        return mEndDate;
    }

    public TorlanixDate getExchangeEndDate() {
        return mExchangeEndDate;
    }

    public TorlanixDate getExchangeStartDate() {
        return mExchangeStartDate;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public void setEndDate(TorlanixDate endDate) {
        this.mEndDate = endDate;
    }

    public void setExchangeEndDate(TorlanixDate exchangeEndDate) {
        this.mExchangeEndDate = exchangeEndDate;
    }

    public void setExchangeStartDate(TorlanixDate exchangeStartDate) {
        this.mExchangeStartDate = exchangeStartDate;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setStartDate(TorlanixDate startDate) {
        this.mStartDate = startDate;
    }


    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is image URL, exchange start, start, end, id, name, exchange end. The four
        // date parcelables are all TorlanixDate, so misordering them would exchange dates silently
        // rather than crash.
        dest.writeString(this.mImageUrl);
        // writeParcelable writes a null marker for an absent date, so an entry missing any of its
        // four dates still parcels.
        dest.writeParcelable(this.mExchangeStartDate, flags);
        dest.writeParcelable(this.mStartDate, flags);
        dest.writeParcelable(this.mEndDate, flags);
        // The only int in the layout, so reading it out of position would misread every field
        // after it.
        dest.writeInt(this.mId);
        dest.writeString(this.mName);
        dest.writeParcelable(this.mExchangeEndDate, flags);
    }

    /**
     * Gson uses this no-argument constructor when it builds entries from JSON, and every field
     * starts as null or 0.
     */
    public RewardPointList() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; each date uses TorlanixDate's
     * class loader.
     */
    public RewardPointList(Parcel in) {
        this.mImageUrl = in.readString();
        this.mExchangeStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mExchangeEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    /**
     * RewardPointListDatum passes this CREATOR to readTypedList, which calls createFromParcel for
     * each element in order.
     */
    public static final Parcelable.Creator<RewardPointList> CREATOR = new Parcelable.Creator<RewardPointList>() {
        @Override
        public RewardPointList createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the fields this entry
            // wrote.
            return new RewardPointList(source);
        }

        @Override
        public RewardPointList[] newArray(int size) {
            // newArray gives Parcel a typed array of the requested size, with null slots, for
            // reads that are array-based.
            return new RewardPointList[size];
        }
    };


}

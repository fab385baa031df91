/*
 * Carries the detail of one reward point entry, each value mapped from its JSON key by Gson: text
 * fields, four dates, and lists of gifts and stores. Nested RewardPointGiftList and
 * RewardPointStoreList items are parceled as typed lists through their own CREATORs, while each
 * date is written as a single Parcelable, so the whole graph travels in one Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

/**
 * Gson model for one reward point activity's detail, including its gift and store lists. Dates use
 * TorlanixDate, which must itself be Parcelable for the parcel calls below.
 */
public class RewardPointDetailDatum implements Parcelable{

    /**
     * Key mapping Json field
     */
    public static final String FIELD_DESCRIPTION = "Description";
    public static final String FIELD_END_DATE = "EndDate";
    public static final String FIELD_EXCHANGE_END_DATE = "ExchangeEndDate";
    public static final String FIELD_EXCHANGE_START_DATE = "ExchangeStartDate";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_NOTE = "Note";
    public static final String FIELD_REWARD_POINT_GIFT_LIST = "RewardPointGiftList";
    public static final String FIELD_REWARD_POINT_STORE_LIST = "RewardPointStoreList";
    public static final String FIELD_START_DATE = "StartDate";

    /**
     * Values mapping Json field
     */
    @SerializedName(FIELD_DESCRIPTION)
    public String mDescription;

    @SerializedName(FIELD_END_DATE)
    public TorlanixDate mEndDate;

    @SerializedName(FIELD_EXCHANGE_END_DATE)
    public TorlanixDate mExchangeEndDate;

    @SerializedName(FIELD_EXCHANGE_START_DATE)
    public TorlanixDate mExchangeStartDate;

    @SerializedName(FIELD_ID)
    public int mId;

    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;

    @SerializedName(FIELD_NAME)
    public String mName;

    @SerializedName(FIELD_NOTE)
    public String mNote;

    /**
     * Null when the JSON has no gift list key. A JSON array that is present but empty gives an
     * empty list instead.
     */
    @SerializedName(FIELD_REWARD_POINT_GIFT_LIST)
    public ArrayList<RewardPointGiftList> mRewardPointGiftLists;

    @SerializedName(FIELD_REWARD_POINT_STORE_LIST)
    public ArrayList<RewardPointStoreList> mRewardPointStoreLists;

    @SerializedName(FIELD_START_DATE)
    public TorlanixDate mStartDate;

    public String getDescription() {
        return mDescription;
    }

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

    public String getNote() {
        return mNote;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object
     * and by later parceling.
     */
    public ArrayList<RewardPointGiftList> getRewardPointGiftLists() {
        return mRewardPointGiftLists;
    }

    public ArrayList<RewardPointStoreList> getRewardPointStoreLists() {
        return mRewardPointStoreLists;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public void setDescription(String description) {
        this.mDescription = description;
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

    public void setNote(String note) {
        this.mNote = note;
    }

    public void setRewardPointGiftLists(ArrayList<RewardPointGiftList> rewardPointGiftLists) {
        mRewardPointGiftLists = rewardPointGiftLists;
    }

    public void setRewardPointStoreLists(ArrayList<RewardPointStoreList> rewardPointStoreLists) {
        mRewardPointStoreLists = rewardPointStoreLists;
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
        // Parcel order is image URL, exchange start, gift list, start, end, id, note, name,
        // description, store list, exchange end. The constructor below reads in this order. Four
        // strings and four dates share types, so if the two sides got out of step, strings or
        // dates would swap silently.
        dest.writeString(this.mImageUrl);
        dest.writeParcelable(this.mExchangeStartDate, flags);
        // writeTypedList writes the item count followed by each gift's own writeToParcel output,
        // or a count of -1 when the list is null.
        dest.writeTypedList(this.mRewardPointGiftLists);
        dest.writeParcelable(this.mStartDate, flags);
        dest.writeParcelable(this.mEndDate, flags);
        dest.writeInt(this.mId);
        dest.writeString(this.mNote);
        dest.writeString(this.mName);
        dest.writeString(this.mDescription);
        dest.writeTypedList(this.mRewardPointStoreLists);
        dest.writeParcelable(this.mExchangeEndDate, flags);
    }

    /**
     * Gson uses this constructor to create the object before filling its fields, and the lists and
     * dates stay null until they are set.
     */
    public RewardPointDetailDatum() {
    }

    public RewardPointDetailDatum(Parcel in) {
        this.mImageUrl = in.readString();
        // Each date is read with TorlanixDate's class loader so the class name recorded by
        // writeParcelable can be resolved. A date that was null when written comes back as null.
        this.mExchangeStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        // createTypedArrayList builds a new list with the gift CREATOR and returns null for the -1
        // count a null list produced, so a null list stays null across the round trip.
        this.mRewardPointGiftLists = in.createTypedArrayList(RewardPointGiftList.CREATOR);
        this.mStartDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.mId = in.readInt();
        this.mNote = in.readString();
        this.mName = in.readString();
        this.mDescription = in.readString();
        // Read after description to match the write order, and each store item is rebuilt with
        // RewardPointStoreList.CREATOR.
        this.mRewardPointStoreLists = in.createTypedArrayList(RewardPointStoreList.CREATOR);
        this.mExchangeEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    public static final Parcelable.Creator<RewardPointDetailDatum> CREATOR = new Parcelable.Creator<RewardPointDetailDatum>() {
        @Override
        public RewardPointDetailDatum createFromParcel(Parcel source) {
            return new RewardPointDetailDatum(source);
        }

        @Override
        public RewardPointDetailDatum[] newArray(int size) {
            return new RewardPointDetailDatum[size];
        }
    };
}

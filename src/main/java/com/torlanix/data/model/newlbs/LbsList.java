/*
 * Describes one entry of the LbsList JSON array: integer identifiers and sequence, a title, name,
 * introduction and image URL, status, type, push and notification values, start and end date-times
 * and schedule values, all bound by Gson through the FIELD_* keys. Every value keeps its raw JSON
 * type, int or String, and nothing here parses or checks it. writeToParcel and the Parcel
 * constructor copy all nineteen fields in one shared order, the field declaration order, so any
 * added or moved field has to change in both. LBSDatum rebuilds lists of these entries through
 * CREATOR.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LbsList implements Parcelable {

    /**
     * JSON key names used by the SerializedName annotations below; renaming a constant changes
     * which key Gson reads and writes for that field.
     */
    public static final String FIELD_COUPON_ID = "CouponId";
    public static final String FIELD_END_DATE_TIME = "EndDateTime";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_IMAGE_URL = "ImageUrl";
    public static final String FIELD_INTRODUCTION = "Introduction";
    public static final String FIELD_NAME = "Name";
    public static final String FIELD_NOTIFICATION = "Notification";
    public static final String FIELD_PUSH_STATUS = "PushStatus";
    public static final String FIELD_SCHEDULE_OF_DELAY = "ScheduleOfDelay";
    public static final String FIELD_SCHEDULE_OF_END_TIME = "ScheduleOfEndTime";
    public static final String FIELD_SCHEDULE_OF_START_TIME = "ScheduleOfStartTime";
    public static final String FIELD_SCHEDULE_OF_WEEK = "ScheduleOfWeek";
    public static final String FIELD_SEQUENCE = "Sequence";
    public static final String FIELD_SHOP_ID = "ShopId";
    public static final String FIELD_START_DATE_TIME = "StartDateTime";
    public static final String FIELD_STATUS = "Status";
    public static final String FIELD_TITLE = "Title";
    public static final String FIELD_TYPE = "Type";
    public static final String FIELD_UUID = "Uuid";

    @SerializedName(FIELD_IMAGE_URL)
    public String mImageUrl;
    /**
     * Int fields such as this one are 0 when the JSON omits the key, so an absent value and a real
     * 0 look the same.
     */
    @SerializedName(FIELD_SEQUENCE)
    public int mSequence;
    @SerializedName(FIELD_UUID)
    public String mUuid;
    @SerializedName(FIELD_COUPON_ID)
    public int mCouponId;
    @SerializedName(FIELD_PUSH_STATUS)
    public String mPushStatus;
    @SerializedName(FIELD_STATUS)
    public String mStatus;
    /**
     * Schedule values are plain strings except ScheduleOfDelay; no format is checked when they are
     * read or written.
     */
    @SerializedName(FIELD_SCHEDULE_OF_WEEK)
    public String mScheduleOfWeek;
    @SerializedName(FIELD_ID)
    public int mId;
    @SerializedName(FIELD_SHOP_ID)
    public int mShopId;
    /**
     * Start and end date-times stay as the strings the JSON supplies; no date type or time zone is
     * applied in this class.
     */
    @SerializedName(FIELD_START_DATE_TIME)
    public String mStartDateTime;
    @SerializedName(FIELD_END_DATE_TIME)
    public String mEndDateTime;
    @SerializedName(FIELD_TYPE)
    public String mType;
    /**
     * The only schedule value held as an int, so it moves through the Parcel with writeInt and
     * readInt, unlike its string neighbours.
     */
    @SerializedName(FIELD_SCHEDULE_OF_DELAY)
    public int mScheduleOfDelay;
    @SerializedName(FIELD_NOTIFICATION)
    public String mNotification;
    @SerializedName(FIELD_SCHEDULE_OF_START_TIME)
    public String mScheduleOfStartTime;
    @SerializedName(FIELD_TITLE)
    public String mTitle;
    @SerializedName(FIELD_NAME)
    public String mName;
    @SerializedName(FIELD_SCHEDULE_OF_END_TIME)
    public String mScheduleOfEndTime;
    @SerializedName(FIELD_INTRODUCTION)
    public String mIntroduction;

    /**
     * Gson creates instances through this no-arg constructor and then assigns fields by their JSON
     * keys.
     */
    public LbsList() {
    }

    /**
     * The getters and setters below only read and assign fields, with no copying or validation;
     * the public fields can also be changed directly.
     */
    public int getCouponId() {
        return mCouponId;
    }

    public String getEndDateTime() {
        return mEndDateTime;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getName() {
        return mName;
    }

    public String getNotification() {
        return mNotification;
    }

    public String getPushStatus() {
        return mPushStatus;
    }

    public int getScheduleOfDelay() {
        return mScheduleOfDelay;
    }

    public String getScheduleOfEndTime() {
        return mScheduleOfEndTime;
    }

    public String getScheduleOfStartTime() {
        return mScheduleOfStartTime;
    }

    public String getScheduleOfWeek() {
        return mScheduleOfWeek;
    }

    public int getSequence() {
        return mSequence;
    }

    public int getShopId() {
        return mShopId;
    }

    public String getStartDateTime() {
        return mStartDateTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setCouponId(int mCouponId) {
        this.mCouponId = mCouponId;
    }

    public void setEndDateTime(String mEndDateTime) {
        this.mEndDateTime = mEndDateTime;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setIntroduction(String mIntroduction) {
        this.mIntroduction = mIntroduction;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setNotification(String mNotification) {
        this.mNotification = mNotification;
    }

    public void setPushStatus(String mPushStatus) {
        this.mPushStatus = mPushStatus;
    }

    public void setScheduleOfDelay(int mScheduleOfDelay) {
        this.mScheduleOfDelay = mScheduleOfDelay;
    }

    public void setScheduleOfEndTime(String mScheduleOfEndTime) {
        this.mScheduleOfEndTime = mScheduleOfEndTime;
    }

    public void setScheduleOfStartTime(String mScheduleOfStartTime) {
        this.mScheduleOfStartTime = mScheduleOfStartTime;
    }

    public void setScheduleOfWeek(String mScheduleOfWeek) {
        this.mScheduleOfWeek = mScheduleOfWeek;
    }

    public void setSequence(int mSequence) {
        this.mSequence = mSequence;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public void setStartDateTime(String mStartDateTime) {
        this.mStartDateTime = mStartDateTime;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUuid(String mUuid) {
        this.mUuid = mUuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImageUrl);
        dest.writeInt(this.mSequence);
        dest.writeString(this.mUuid);
        dest.writeInt(this.mCouponId);
        dest.writeString(this.mPushStatus);
        dest.writeString(this.mStatus);
        dest.writeString(this.mScheduleOfWeek);
        dest.writeInt(this.mId);
        dest.writeInt(this.mShopId);
        dest.writeString(this.mStartDateTime);
        dest.writeString(this.mEndDateTime);
        dest.writeString(this.mType);
        dest.writeInt(this.mScheduleOfDelay);
        dest.writeString(this.mNotification);
        dest.writeString(this.mScheduleOfStartTime);
        dest.writeString(this.mTitle);
        dest.writeString(this.mName);
        dest.writeString(this.mScheduleOfEndTime);
        dest.writeString(this.mIntroduction);
    }

    /**
     * Must read in exactly the order writeToParcel writes. If a string were added after mImageUrl
     * in writeToParcel but not here, mSequence would read part of that string as its int and every
     * later field would shift.
     */
    public LbsList(Parcel in) {
        this.mImageUrl = in.readString();
        this.mSequence = in.readInt();
        this.mUuid = in.readString();
        this.mCouponId = in.readInt();
        this.mPushStatus = in.readString();
        this.mStatus = in.readString();
        this.mScheduleOfWeek = in.readString();
        this.mId = in.readInt();
        this.mShopId = in.readInt();
        this.mStartDateTime = in.readString();
        this.mEndDateTime = in.readString();
        this.mType = in.readString();
        this.mScheduleOfDelay = in.readInt();
        this.mNotification = in.readString();
        this.mScheduleOfStartTime = in.readString();
        this.mTitle = in.readString();
        this.mName = in.readString();
        this.mScheduleOfEndTime = in.readString();
        this.mIntroduction = in.readString();
    }

    /**
     * LBSDatum passes this CREATOR to readTypedList to rebuild each LBS entry.
     */
    public static final Creator<LbsList> CREATOR = new Creator<LbsList>() {
        @Override
        public LbsList createFromParcel(Parcel source) {
            return new LbsList(source);
        }

        @Override
        public LbsList[] newArray(int size) {
            return new LbsList[size];
        }
    };
}

/*
 * Models one recommended content item: its type, title, subtitle, int content id, link, cover
 * image URL and a publish date kept as text. The FIELD_ constants hold the JSON key strings and
 * feed the SerializedName annotations, so Gson maps each key to one field and the key text lives
 * in one place. Getters and setters give plain access. The Parcelable part writes and reads all
 * seven fields in one fixed order, and InfoModuleRecommandation uses CREATOR to parcel lists of
 * these items.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoModuleData implements Parcelable {

    /**
     * Each key must match the JSON exactly, case included; changing one changes which key Gson
     * reads and writes.
     */
    public static final String FIELD_TYPE = "Type";
    public static final String FIELD_SUBTITLE = "Subtitle";
    public static final String FIELD_PUB_CONTENT_ID = "PubContentId";
    public static final String FIELD_FIRM_URL = "FirmUrl";
    public static final String FIELD_TITLE = "Title";
    public static final String FIELD_COVER_IMAGE_URL = "CoverImageUrl";
    public static final String FIELD_PUBLISHED_DATE = "PublishedDate";

    @SerializedName(FIELD_TYPE)
    public String mType;
    @SerializedName(FIELD_SUBTITLE)
    public String mSubtitle;
    /**
     * Primitive int: a missing key leaves 0, and Gson does not store a JSON null into it, so 0
     * cannot be told apart from an absent id.
     */
    @SerializedName(FIELD_PUB_CONTENT_ID)
    public int mPubContentId;
    @SerializedName(FIELD_FIRM_URL)
    public String mFirmUrl;
    @SerializedName(FIELD_TITLE)
    public String mTitle;
    @SerializedName(FIELD_COVER_IMAGE_URL)
    public String mCoverImageUrl;
    /**
     * The date stays a raw string, with no parsing or format check here.
     */
    @SerializedName(FIELD_PUBLISHED_DATE)
    public String mPublishedDate;

    public InfoModuleData() {
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    public String getFirmUrl() {
        return mFirmUrl;
    }

    public int getPubContentId() {
        return mPubContentId;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        mCoverImageUrl = coverImageUrl;
    }

    public void setFirmUrl(String firmUrl) {
        mFirmUrl = firmUrl;
    }

    public void setPubContentId(int pubContentId) {
        mPubContentId = pubContentId;
    }

    public void setPublishedDate(String publishedDate) {
        mPublishedDate = publishedDate;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        mType = type;
    }

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mSubtitle);
        // The only int here; the reading constructor must call readInt at this same position.
        dest.writeInt(this.mPubContentId);
        dest.writeString(this.mFirmUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mCoverImageUrl);
        dest.writeString(this.mPublishedDate);
    }

    public InfoModuleData(Parcel in) {
        this.mType = in.readString();
        this.mSubtitle = in.readString();
        this.mPubContentId = in.readInt();
        this.mFirmUrl = in.readString();
        this.mTitle = in.readString();
        this.mCoverImageUrl = in.readString();
        this.mPublishedDate = in.readString();
    }

    /**
     * Also passed to readTypedList by InfoModuleRecommandation to rebuild its item list.
     */
    public static final Parcelable.Creator<InfoModuleData> CREATOR = new Parcelable.Creator<InfoModuleData>() {
        @Override
        public InfoModuleData createFromParcel(Parcel source) {
            return new InfoModuleData(source);
        }

        @Override
        public InfoModuleData[] newArray(int size) {
            return new InfoModuleData[size];
        }
    };

    //endregion


}

/*
 * Holds app profile settings read by Gson: a CDN domain, a nested BranchMetricsService and several
 * boolean switches. As a Parcelable it writes the nested service first, then the CDN domain, the
 * official-shop flag, the official URL and the anti-fraud flag, and the Parcel constructor reads
 * them in that same order. The booleans travel as single bytes of 1 or 0.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppProfileData implements Parcelable {

    public static final String FIELD_BRANCH_METRICS_SERVICE = "BranchMetricsService";

    public static final String FIELD_CDN_DOMAIN = "CDNDomain";

    @SerializedName(FIELD_CDN_DOMAIN)
    public String mCDNDomain;

    @SerializedName(FIELD_BRANCH_METRICS_SERVICE)
    public BranchMetricsService mBranchMetricsService;

    /**
     * The JSON keys for these fields are written inline rather than as FIELD_ constants, so
     * renaming a server key means editing the annotation itself.
     */
    @SerializedName("OfficialShopAvailable")
    public boolean mIsOfficialUrlAvailable;

    @SerializedName("OfficialShopDomain")
    public String mOfficialUrl;

    @SerializedName("IsAntiFraud")
    public boolean mIsAntiFraud;

    @SerializedName("IsFBFanPageWebView")
    public boolean mIsFBFanPageWebView;

    public AppProfileData() {
    }

    public AppProfileData(Parcel in) {
        // The nested service is read first because writeToParcel writes it first; its class loader
        // lets the parcel find its CREATOR, and null comes back as null.
        Parcelable parcelable = in.readParcelable(BranchMetricsService.class.getClassLoader());
        mBranchMetricsService = (BranchMetricsService) parcelable;
        mCDNDomain = in.readString();
        // A boolean is read back as any nonzero byte, so true, written as 1, becomes true again
        // and false, written as 0, stays false.
        mIsOfficialUrlAvailable = in.readByte() != 0;
        mOfficialUrl = in.readString();
        mIsAntiFraud = in.readByte() != 0;
    }

    public BranchMetricsService getBranchMetricsService() {
        return mBranchMetricsService;
    }

    public String getCDNDomain() {
        return mCDNDomain;
    }

    public String getOfficialUrl() {
        return mOfficialUrl;
    }

    public boolean isAntiFraud() {
        return mIsAntiFraud;
    }

    public boolean isFBFanPageWebView() {
        return mIsFBFanPageWebView;
    }

    public boolean isOfficialUrlAvailable() {
        return mIsOfficialUrlAvailable;
    }

    public void setBranchMetricsService(BranchMetricsService branchMetricsService) {
        mBranchMetricsService = branchMetricsService;
    }

    public void setCDNDomain(String CDNDomain) {
        mCDNDomain = CDNDomain;
    }

    public void setIsFBFanPageWebView(boolean isFBFanPageWebView) {
        mIsFBFanPageWebView = isFBFanPageWebView;
    }

    public void setIsOfficialUrlAvailable(boolean isOfficialUrlAvailable) {
        mIsOfficialUrlAvailable = isOfficialUrlAvailable;
    }

    public void setOfficialUrl(String officialUrl) {
        mOfficialUrl = officialUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBranchMetricsService, flags);
        dest.writeString(mCDNDomain);
        // Parcel has no plain boolean write used here, so each flag is written as one byte: 1 for
        // true, 0 for false.
        dest.writeByte((byte) (mIsOfficialUrlAvailable ? 1 : 0));
        dest.writeString(mOfficialUrl);
        dest.writeByte((byte) (mIsAntiFraud ? 1 : 0));
    }

    public static final Creator<AppProfileData> CREATOR = new Creator<AppProfileData>() {
        @Override
        public AppProfileData createFromParcel(Parcel in) {
            return new AppProfileData(in);
        }

        @Override
        public AppProfileData[] newArray(int size) {
            return new AppProfileData[size];
        }
    };
}

/*
 * Holds a Gson-mapped record of a version code and name, a launch time and an expire time stored
 * as ints, and a cancelable flag. Each field is bound to the JSON key named in its annotation and
 * is read back through plain getters that do no checks.
 */
package com.torlanix.data.model.censor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CensorInfo {

    @Expose
    @SerializedName("versionCode")
    public int mVersionCode;

    @Expose
    @SerializedName("versionName")
    public String mVersionName;

    @Expose
    @SerializedName("launchTime")
    public int mLaunchTime;

    @Expose
    @SerializedName("expireTime")
    public int mExpireTime;

    @Expose
    @SerializedName("cancelable")
    public boolean mCancelable;

    public int getExpireTime() {
        return mExpireTime;
    }

    public int getLaunchTime() {
        return mLaunchTime;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public boolean isCancelable() {
        return mCancelable;
    }
}

/*
 * Holds one rule as a title string and a value string, which Gson fills from RuleTitle and
 * RuleValue and which are exposed only through getters. It parcels the title and then the value,
 * and the Parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberCustomRuleList implements Parcelable {

    public static final String FIELD_RULE_TITLE = "RuleTitle";
    public static final String FIELD_RULE_VALUE = "RuleValue";

    @SerializedName(FIELD_RULE_TITLE)
    public String mRuleTitle;
    @SerializedName(FIELD_RULE_VALUE)
    public String mRuleValue;

    public String getRuleTitle() {
        return mRuleTitle;
    }

    public String getRuleValue() {
        return mRuleValue;
    }

    public VipMemberCustomRuleList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRuleTitle);
        dest.writeString(this.mRuleValue);
    }

    /**
     * Reading in the same order as writeToParcel keeps the title and the value on their own
     * fields. A null string comes back as null.
     */
    public VipMemberCustomRuleList(Parcel in) {
        this.mRuleTitle = in.readString();
        this.mRuleValue = in.readString();
    }

    public static final Parcelable.Creator<VipMemberCustomRuleList> CREATOR = new Parcelable.Creator<VipMemberCustomRuleList>() {
        @Override
        public VipMemberCustomRuleList createFromParcel(Parcel source) {
            return new VipMemberCustomRuleList(source);
        }

        @Override
        public VipMemberCustomRuleList[] newArray(int size) {
            return new VipMemberCustomRuleList[size];
        }
    };
}

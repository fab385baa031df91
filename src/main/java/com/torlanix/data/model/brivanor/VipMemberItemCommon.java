/*
 * Describes one member-profile column as the server sends it: its value, custom name, hint, column
 * name, type string, a nested display object, and the required, in-use, read-only and bound flags.
 * The FIELD_ constants give Gson its JSON key names, so other code can refer to the same strings.
 * TYPE pairs each column kind with the server's type string and returns that string from
 * toString(). mColumnType stays a plain String, so it is compared against those strings rather
 * than parsed into the enum. The Parcel order differs from the declaration order, so writeToParcel
 * and the Parcel constructor must change together.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberItemCommon implements Parcelable {

    public static final String FIELD_VALUE = "Value";

    public static final String FIELD_CUSTOM_NAME = "CustomName";

    public static final String FIELD_COLUMN_HINT = "ColumnHint";

    public static final String FIELD_IS_REQUIRE = "IsRequire";

    public static final String FIELD_IS_USING = "IsUsing";

    public static final String FIELD_DISPLAY = "Display";

    public static final String FIELD_COLUMN_TYPE = "ColumnDataType";

    public static final String FIELD_COLUMN_NAME = "ColumnName";

    public static final String FIELD_IS_READ_ONLY = "IsReadOnly";

    public static final String FIELD_IS_BOUND = "IsBound";

    /**
     * Column types; toString() returns the server-side type name.
     */
    public enum TYPE {

        /**
         * Because toString() is overridden, String.valueOf(TYPE.CELLPHONE) yields "CellPhone" and
         * not "CELLPHONE". TYPE.valueOf(String) still expects the constant name, not the server
         * string.
         */
        CUSTOM          ("Custom"),

        CELLPHONE       ("CellPhone"),

        EMAIL           ("Email"),

        /**
         * The constant name and its server string differ here. Code matching a column type must
         * compare against "OuterPassword", not against name().
         */
        PASSWORD        ("OuterPassword"),

        BIRTHDAY        ("Birthday"),

        IDENTITY        ("IdentityCardId"),

        /**
         * ADDRESS_CITY maps to "LocationState", while ADDRESS_NEW_CITY maps to "LocationCity". A
         * lookup by server string therefore gives a different constant than the constant names
         * suggest.
         */
        ADDRESS_CITY    ("LocationState"),

        ADDRESS_NEW_CITY    ("LocationCity"),

        ADDRESS_DISTRICT    ("LocationDistrict"),

        ADDRESS_ZIPCODE ("LocationZipCode"),

        COUNTRY_CODE ("CountryCode"),

        LOCAL_PHONE ("LocalPhone"),

        LAST_NAME ("LastName"),

        FIRST_NAME ("FirstName");

        public String type;

        TYPE(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    @SerializedName(FIELD_VALUE)
    public String mValue;

    @SerializedName(FIELD_CUSTOM_NAME)
    public String mCustomName;

    @SerializedName(FIELD_COLUMN_HINT)
    public String mColumnHint;

    /**
     * The four boolean flags are primitives. If the JSON omits a key, the no-argument constructor
     * leaves that flag false, since Gson has no value to write.
     */
    @SerializedName(FIELD_IS_REQUIRE)
    public boolean mIsRequire;

    @SerializedName(FIELD_IS_USING)
    public boolean mIsUsing;

    @SerializedName(FIELD_COLUMN_TYPE)
    public String mColumnType;

    /**
     * A nested object under the Display key. It is parceled as a whole with writeParcelable, so it
     * may be null.
     */
    @SerializedName(FIELD_DISPLAY)
    public VipKeyInDisplay mVipKeyInDisplay;

    @SerializedName(FIELD_COLUMN_NAME)
    public String mColumnName;

    @SerializedName(FIELD_IS_READ_ONLY)
    public boolean mIsReadOnly;

    @SerializedName(FIELD_IS_BOUND)
    public boolean mIsBound;

    public VipMemberItemCommon() {
    }

    public String getColumnHint() {
        return mColumnHint;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public String getColumnType() {
        return mColumnType;
    }

    public String getCustomName() {
        return mCustomName;
    }

    public VipKeyInDisplay getDisplay() {
        return mVipKeyInDisplay;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isIsBound() {
        return mIsBound;
    }

    public boolean isIsReadOnly() {
        return mIsReadOnly;
    }

    public boolean isIsRequire() {
        return mIsRequire;
    }

    public boolean isIsUsing() {
        return mIsUsing;
    }

    public void setColumnHint(String mColumnHint) {
        this.mColumnHint = mColumnHint;
    }

    public void setColumnName(String mColumnName) {
        this.mColumnName = mColumnName;
    }

    public void setCustomName(String mCustomName) {
        this.mCustomName = mCustomName;
    }

    public void setDisplay(VipKeyInDisplay mVipKeyInDisplay) {
        this.mVipKeyInDisplay = mVipKeyInDisplay;
    }

    public void setIsBound(boolean mIsBound) {
        this.mIsBound = mIsBound;
    }

    public void setIsReadOnly(boolean mIsReadOnly) {
        this.mIsReadOnly = mIsReadOnly;
    }

    public void setIsRequire(boolean mIsRequire) {
        this.mIsRequire = mIsRequire;
    }

    public void setIsUsing(boolean mIsUsing) {
        this.mIsUsing = mIsUsing;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    public void setmColumnType(String mColumnType) {
        this.mColumnType = mColumnType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCustomName);
        dest.writeString(this.mColumnHint);
        // Each boolean takes one byte, 1 or 0. The Parcel constructor turns it back with != 0, so
        // any nonzero byte reads as true.
        dest.writeByte(this.mIsReadOnly ? (byte) 1 : (byte) 0);
        // writeParcelable stores the object's class name before its contents, or a null marker.
        // readParcelable needs a class loader to resolve that name again.
        dest.writeParcelable(this.mVipKeyInDisplay, flags);
        dest.writeByte(this.mIsRequire ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.mValue);
        dest.writeByte(this.mIsBound ? (byte) 1 : (byte) 0);
        dest.writeString(this.mColumnName);
        dest.writeString(this.mColumnType);
    }

    /**
     * Mirrors writeToParcel step by step: custom name, hint, read-only flag, display object,
     * required flag, in-use flag, value, bound flag, column name, type.
     */
    public VipMemberItemCommon(Parcel in) {
        this.mCustomName = in.readString();
        this.mColumnHint = in.readString();
        this.mIsReadOnly = in.readByte() != 0;
        // VipKeyInDisplay's own class loader is used to load the class name that writeParcelable
        // stored.
        this.mVipKeyInDisplay = in.readParcelable(VipKeyInDisplay.class.getClassLoader());
        this.mIsRequire = in.readByte() != 0;
        this.mIsUsing = in.readByte() != 0;
        this.mValue = in.readString();
        this.mIsBound = in.readByte() != 0;
        this.mColumnName = in.readString();
        this.mColumnType = in.readString();
    }

    public static final Creator<VipMemberItemCommon> CREATOR = new
            Creator<VipMemberItemCommon>() {
        @Override
        public VipMemberItemCommon createFromParcel(Parcel source) {
            return new VipMemberItemCommon(source);
        }

        @Override
        public VipMemberItemCommon[] newArray(int size) {
            return new VipMemberItemCommon[size];
        }
    };
}

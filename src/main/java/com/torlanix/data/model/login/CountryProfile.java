/*
 * Holds one country entry from the JSON under the Gson names shown, and parcels it for passing
 * between screens. The Parcel constructor reads id and then five strings in exactly the order
 * writeToParcel writes them. A field added to one must therefore be added to the other at the same
 * place, or every later field would read the wrong value.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One country that phone numbers can be registered in: its id, its calling code, its two-letter alias
 * and its names.
 */
public class CountryProfile implements Parcelable {
    /**
     * A numeric id that stays 0 when the JSON has none.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("CountryCode")
    public String countryCode;

    @SerializedName("AliasCode")
    public String aliasCode;

    @SerializedName("Name")
    public String name;

    @SerializedName("EnglishName")
    public String englishName;

    /** The regular expression a phone number of this country must match. */
    @SerializedName("Pattern")
    public String pattern;

    public CountryProfile() {
    }

    protected CountryProfile(Parcel in) {
        id = in.readInt();
        countryCode = in.readString();
        aliasCode = in.readString();
        name = in.readString();
        englishName = in.readString();
        // The pattern comes last both ways; any of the strings may be null.
        pattern = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first; the strings follow in the order the constructor reads them.
        dest.writeInt(id);
        dest.writeString(countryCode);
        dest.writeString(aliasCode);
        dest.writeString(name);
        dest.writeString(englishName);
        dest.writeString(pattern);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Parcel rebuild single entries and arrays of them.
     */
    public static final Creator<CountryProfile> CREATOR = new Creator<CountryProfile>() {
        @Override
        public CountryProfile createFromParcel(Parcel in) {
            return new CountryProfile(in);
        }

        @Override
        public CountryProfile[] newArray(int size) {
            return new CountryProfile[size];
        }
    };
}

/*
 * Holds a domain and a path. The response constructor copies only the path and falls back to an
 * empty path when the response is null. The Parcel constructor reads Domain then Path, matching
 * writeToParcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import remote.api.model.salepage.response.TradesOrderListUriResponse;

public class TradesOrderListUri implements Parcelable{

    public String Domain;
    public String Path;

    public TradesOrderListUri(TradesOrderListUriResponse tradesOrderListUri) {
        // With no response, Path becomes an empty string and Domain stays null.
        if (tradesOrderListUri == null) {
            Path = "";
            return;
        }

        // Domain is not copied from the response and stays null; Path is null if the response's
        // path is.
        this.Path = tradesOrderListUri.path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Domain);
        dest.writeString(this.Path);
    }

    public TradesOrderListUri() {
    }

    public TradesOrderListUri(Parcel in) {
        this.Domain = in.readString();
        this.Path = in.readString();
    }

    public static final Parcelable.Creator<TradesOrderListUri> CREATOR = new Parcelable.Creator<TradesOrderListUri>() {
        @Override
        public TradesOrderListUri createFromParcel(Parcel source) {
            return new TradesOrderListUri(source);
        }

        @Override
        public TradesOrderListUri[] newArray(int size) {
            return new TradesOrderListUri[size];
        }
    };
}

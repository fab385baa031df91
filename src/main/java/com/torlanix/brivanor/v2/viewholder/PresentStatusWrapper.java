/*
 * Parcelable holder that lets three PresentStatus values be passed as one object. writeToParcel
 * and the Parcel constructor must keep the same first, second, third order, because reads consume
 * the parcel in sequence. CREATOR rebuilds instances through that constructor.
 */
package com.torlanix.brivanor.v2.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.brivanor.PresentStatus;

public class PresentStatusWrapper implements Parcelable {
    public PresentStatus firstStatus;
    public PresentStatus secondStatus;
    public PresentStatus thirdStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the three may be null; writeParcelable records a null and readParcelable returns
        // it as null.
        dest.writeParcelable(this.firstStatus, flags);
        dest.writeParcelable(this.secondStatus, flags);
        dest.writeParcelable(this.thirdStatus, flags);
    }

    public PresentStatusWrapper() {
    }

    public PresentStatusWrapper(Parcel in) {
        // The PresentStatus class loader is passed so the parcel can create instances of the
        // stored class.
        this.firstStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.secondStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.thirdStatus = in.readParcelable(PresentStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<PresentStatusWrapper> CREATOR = new Parcelable.Creator<PresentStatusWrapper>() {
        @Override
        public PresentStatusWrapper createFromParcel(Parcel source) {
            return new PresentStatusWrapper(source);
        }

        @Override
        public PresentStatusWrapper[] newArray(int size) {
            return new PresentStatusWrapper[size];
        }
    };
}

/*
 * Carries a shop id and a list of info-module client entries across Android Parcels. writeToParcel
 * writes the int and then the typed list, and the private Parcel constructor, reached only through
 * CREATOR, reads them back in that same order, so any new field must sit at the same position on
 * both sides.
 */
package com.torlanix.data.model.apirequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleOfficialValues implements Parcelable {

    public int shopId;

    public List<InfoModuleClientOfficial> infoModuleClients = new ArrayList<>();

    public InfoModuleOfficialValues() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopId);
        dest.writeTypedList(this.infoModuleClients);
    }

    private InfoModuleOfficialValues(Parcel in) {
        this.shopId = in.readInt();
        // The field initializer has already made an empty ArrayList before this body runs, so
        // readTypedList fills that fresh list rather than a null reference.
        in.readTypedList(this.infoModuleClients, InfoModuleClientOfficial.CREATOR);
    }

    public static final Parcelable.Creator<InfoModuleOfficialValues> CREATOR = new Parcelable.Creator<InfoModuleOfficialValues>() {
        @Override
        public InfoModuleOfficialValues createFromParcel(Parcel source) {
            return new InfoModuleOfficialValues(source);
        }

        @Override
        public InfoModuleOfficialValues[] newArray(int size) {
            return new InfoModuleOfficialValues[size];
        }
    };
}

/*
 * Lets a note travel in a Bundle or Intent as an empty Parcelable. Writing puts nothing into the
 * parcel and reading takes nothing out, so the two sides always stay in step.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One note of a promotion's detail (Promotion.NoteList). Nothing reads its fields, so it parcels no content.
 */
public class PromotionDetailNote implements Parcelable {

    public PromotionDetailNote() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing.
     */
    protected PromotionDetailNote(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromotionDetailNote> CREATOR = new Creator<PromotionDetailNote>() {
        @Override
        public PromotionDetailNote createFromParcel(Parcel in) {
            return new PromotionDetailNote(in);
        }

        @Override
        public PromotionDetailNote[] newArray(int size) {
            return new PromotionDetailNote[size];
        }
    };
}

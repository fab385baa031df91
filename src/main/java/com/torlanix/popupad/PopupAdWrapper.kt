/*
 * Immutable popup ad description that can be sent through a Bundle. It holds the item key, title,
 * image and link urls, close type, countdown seconds, size, update timestamp and daily display
 * frequency. Fields are written to and read from a Parcel in one fixed order. Every field has a
 * default, so an instance can be built with no arguments.
 */
package com.torlanix.popupad

import android.os.Parcel
import android.os.Parcelable

data class PopupAdWrapper(
    val itemKey: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val linkUrl: String = "",
    val adsCloseType: String = "",
    val countdownSeconds: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val updateTimestamp: String = "",
    val displayFrequencyPerDay: Int = 1,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * This write order must match the read order in createFromParcel exactly, because a Parcel is
     * read back in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemKey)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(linkUrl)
        dest.writeString(adsCloseType)
        dest.writeInt(countdownSeconds)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(updateTimestamp)
        dest.writeInt(displayFrequencyPerDay)
    }

    companion object CREATOR : Parcelable.Creator<PopupAdWrapper> {
        override fun createFromParcel(inParcel: Parcel): PopupAdWrapper {
            // The non-null assertions hold for parcels written by writeToParcel above, since every
            // string field is non-null.
            return PopupAdWrapper(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt(),
                inParcel.readInt(),
                inParcel.readInt(),
                inParcel.readString()!!,
                inParcel.readInt(),
            )
        }

        /**
         * Needed by the Parcelable contract; returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<PopupAdWrapper?> {
            return arrayOfNulls(size)
        }
    }
}

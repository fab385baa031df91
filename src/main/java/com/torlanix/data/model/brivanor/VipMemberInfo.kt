/*
 * Holds the member's name, gender code and optional FavoriteLocation, mapped by Gson and made
 * Parcelable. writeToParcel writes name, gender, then a flag with the location inline, and
 * createFromParcel reads them in that order. VipMemberData embeds this class inline after its own
 * presence flag, so both layouts must stay in step.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipMemberInfo(
    @SerializedName("FullName")
    var fullName: String? = null,
    @SerializedName("Gender")
    var gender: Int = 0,
    @SerializedName("FavoriteLocation")
    var favoriteLocation: FavoriteLocation? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        // Gender is a non-null Int, so it is always written and needs no presence flag.
        dest.writeInt(gender)
        // Presence flag (1 = present, 0 = null) before the nested location
        val favoriteLocation = this.favoriteLocation
        if (favoriteLocation != null) {
            dest.writeInt(1)
            // Written inline, so the reader must use FavoriteLocation.CREATOR instead of
            // readParcelable.
            favoriteLocation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipMemberInfo> = object : Parcelable.Creator<VipMemberInfo> {
            override fun createFromParcel(source: Parcel): VipMemberInfo {
                return VipMemberInfo(
                    fullName = source.readString(),
                    gender = source.readInt(),
                    favoriteLocation = if (source.readInt() != 0)
                        FavoriteLocation.CREATOR.createFromParcel(source)
                    else null
                )
            }

            override fun newArray(size: Int): Array<VipMemberInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps the response envelope (message, return code and the member data) parsed by Gson, and makes
 * it Parcelable. The two strings come first, then a presence flag and VipMemberData written
 * inline. createFromParcel reads them back in that same order.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipMemberDataRoot(
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("ReturnCode")
    var returnCode: String? = null,
    @SerializedName("Data")
    var datum: VipMemberData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(returnCode)
        // Presence flag (1 = present, 0 = null) before the nested data
        val datum = this.datum
        if (datum != null) {
            dest.writeInt(1)
            // Written inline without a class name, which VipMemberData.CREATOR matches on the
            // reading side.
            datum.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipMemberDataRoot> = object : Parcelable.Creator<VipMemberDataRoot> {
            override fun createFromParcel(source: Parcel): VipMemberDataRoot {
                // Named arguments are evaluated in the listed order, which matches the order the
                // fields were written in.
                return VipMemberDataRoot(
                    message = source.readString(),
                    returnCode = source.readString(),
                    datum = if (source.readInt() != 0) VipMemberData.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<VipMemberDataRoot?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a session token and a new-registration flag, read from JSON keys "authSessionToken" and
 * "IsThirdPartyNewRegistered", and carries them through Android Parcels with matching read and
 * write order.
 */
package com.torlanix.data.model.login

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginThirdPartyReturnCodeData(
    @SerializedName("authSessionToken")
    var token: String?,
    @SerializedName("IsThirdPartyNewRegistered")
    val isThirdPartyNewRegistered: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading non-zero int marks a present value
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // The nullable Boolean takes up to two ints: a lone 0 for null, or 1 followed by 1 or 0
        // for true or false. For example, true is written as 1, 1 and read back as true.
        if (isThirdPartyNewRegistered != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isThirdPartyNewRegistered) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginThirdPartyReturnCodeData> {
        override fun createFromParcel(parcel: Parcel): LoginThirdPartyReturnCodeData {
            return LoginThirdPartyReturnCodeData(parcel)
        }

        override fun newArray(size: Int): Array<LoginThirdPartyReturnCodeData?> {
            return arrayOfNulls(size)
        }
    }
}

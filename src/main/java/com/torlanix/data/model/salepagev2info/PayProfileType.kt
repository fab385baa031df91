/*
 * Gson-mapped pay profile: type code, display text, description and limited banks; any field stays
 * null when absent.
 */
package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

class PayProfileType {
    @SerializedName("PayProfileTypeDef")
    var payProfileTypeDef: String? = null

    @SerializedName("DisplayString")
    var displayString: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("LimitedBanks")
    var limitedBanks: List<String>? = null
}

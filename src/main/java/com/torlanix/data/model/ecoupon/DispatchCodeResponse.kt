/*
 * Maps the JSON answer under the Gson names ReturnCode, Message and Data; every field may be null.
 */
package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName

/**
 * Answer to dispatching a promo code: an empty message means it worked, and dispatchResult then says
 * what the code became.
 */
data class DispatchCodeResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val dispatchResult: DispatchResult?
) {
    /**
     * The Data object; Gson maps PromoCodeType to a constant by its exact name and gives null for
     * unknown text.
     */
    data class DispatchResult(
        @SerializedName("PromoCodeType")
        val promoCodeType: DispatchCodeType?
    )
}

/*
 * Pairs the products read from the TelreMex key with a TotalCount that defaults to zero.
 */
package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName

data class ECouponProductList(

    @SerializedName("TelreMex") // product list
    val productList: List<ECouponProduct>?,

    @SerializedName("TotalCount")
    val totalCount: Int = 0
)

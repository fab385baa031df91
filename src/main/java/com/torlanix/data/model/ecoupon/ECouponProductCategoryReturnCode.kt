/*
 * Wraps a category lookup reply. The JSON Data array is read into a mutable ArrayList of Category
 * rather than a read-only List.
 */
package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.category.Category

data class ECouponProductCategoryReturnCode (

    @SerializedName("ReturnCode")
    val returnCode: String?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("Data")
    val categoryList: ArrayList<Category>?
)

package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Answer of SalePage/GetSalepageDataByIds: the sale pages asked for by id, in the order asked.
 */
data class TelreMexByIds(
    @SerializedName("ReturnCode")
    val ReturnCode: String?,
    @SerializedName("Message")
    val Message: String?,
    @SerializedName("Data")
    val Data: List<Item>?
) {
    /** One sale page of the answer. */
    data class Item(
        @SerializedName("Id")
        val Id: Int,
        @SerializedName("Title")
        val Title: String?,
        @SerializedName("Price")
        val Price: BigDecimal?,
        @SerializedName("SuggestPrice")
        val SuggestPrice: BigDecimal?,
        @SerializedName("ImageList")
        val ImageList: List<SalePageImage>?,
        @SerializedName("IsSoldOut")
        val IsSoldOut: Boolean
    )
}

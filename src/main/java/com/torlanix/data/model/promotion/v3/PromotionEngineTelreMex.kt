/*
 * Holds the envelope, a Data wrapper and the sale page rows, each one level deeper than the last.
 * Each level defaults to an empty value, so a caller can reach data.telreMex without null checks
 * when keys are missing.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Answer of PromotionEngine/GetSalePageList: one page of the sale pages of a promotion (per tag).
 * Every field has a default, so Gson builds it through the no-argument constructor and a field the
 * answer leaves out keeps its default.
 */
data class PromotionEngineTelreMex(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Message")
    val message: String = ""
) {
    /**
     * Empty, not null, when the answer has no SalePageList, so such a page reads as zero rows.
     */
    data class Data(
        @SerializedName("SalePageList")
        val telreMex: List<SalePage> = emptyList()
    )

    /** One sale page of the promotion. */
    data class SalePage(
        @SerializedName("SalePageId")
        val salePageId: Int = 0,
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("Price")
        val price: BigDecimal = BigDecimal.ZERO,
        @SerializedName("SalePageImageUrl")
        val salePageImageUrl: String = ""
    )
}

/*
 * Gson fills the SKU from either answer, and keys that are missing keep their Kotlin defaults.
 * @Parcelize generates the Parcel code from the constructor properties, so maxQtyValue travels
 * with the rest even though it is private. Callers read it as maxQty and change it only through
 * setMaxQty.
 */
package com.torlanix.data.model.promotion.v3

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * One SKU in the promotion basket: what PromotionEngine/Calculate is sent for it, and what the
 * member's matched cart lists. qty and maxQty change in the app; the basket list travels to the
 * SKU dialog as Parcelables.
 */
@Parcelize
data class PromotionEngineCalculateSalePage(
    @SerializedName("SalePageId")
    val salePageId: Long = 0,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long = 0,
    @SerializedName("Qty")
    var qty: Int = 0,
    @SerializedName("Price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("SalePageImageUrl")
    val salePageImageUrl: String = "",
    @SerializedName("SkuDisplayTitle")
    val skuDisplayTitle: String = "",
    @SerializedName("SaleProductTitle")
    val saleProductTitle: String? = null,
    @SerializedName("SalePagePromotionTags")
    val salePagePromotionTags: List<String>? = null,
    @SerializedName("MaxQty")
    private var maxQtyValue: Int = 0
) : Parcelable {
    /** The selling quantity left for the SKU; the matched cart fills it in after loading. */
    val maxQty: Int
        get() = maxQtyValue

    /**
     * Overwrites the value read from MaxQty. As a constructor property, the new value is parcelled
     * and counts in equals and hashCode.
     */
    fun setMaxQty(maxQty: Int) {
        maxQtyValue = maxQty
    }
}

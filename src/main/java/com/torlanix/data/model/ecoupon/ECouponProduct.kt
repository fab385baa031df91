/*
 * Describes one sale page listed for an e-coupon: its id, title, prices, images, stock and sale
 * flags, rank and update time. Gson fills it from PascalCase JSON keys through the SerializedName
 * annotations.
 */
package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal

/**
 * picList holds several image URLs and picUrl holds one. Price and suggestPrice use BigDecimal so
 * that amounts keep their exact decimal digits.
 */
data class ECouponProduct(

    @SerializedName("SalePageId")
    val salePageId: Int = 0,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("Price")
    val price: BigDecimal = BigDecimal.ZERO,

    @SerializedName("SalePageImageUrlList") // 輪播圖陣列清單
    val picList: List<String>?,

    @SerializedName("SalePageImageUrl")
    val picUrl: String?,

    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal = BigDecimal.ZERO,

    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean = false,

    @SerializedName("IsAppOnly")
    val isAppOnly: Boolean = false,

    @SerializedName("SellingQty")
    val sellingQty: Int = 0,

    @SerializedName("Rank")
    val rank: Int = 0,

    @SerializedName("UpdatedDateTime")
    val updateDateTime: TorlanixDate?,

    @SerializedName("SoldOutActionType")
    val soldOutActionType: String?
)

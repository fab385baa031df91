package app.core.cms.data.module.product

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One product of a product A module; mobileImgUrl replaces imgUrl when isMobileImage is set.
 */
data class ProductItemResponse(
    @SerializedName("salePageId")
    val salePageId: Int? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("isMobileImage")
    val isMobileImage: Boolean? = null,
    @SerializedName("mobileImgUrl")
    val mobileImgUrl: String? = null,
    @SerializedName("price")
    val price: BigDecimal? = null,
    @SerializedName("suggestPrice")
    val suggestPrice: BigDecimal? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sellingQty")
    val sellingQty: Int? = null,
    @SerializedName("isSoldOut")
    val isSoldOut: Boolean? = null,
    @SerializedName("pictureList")
    val pictureList: List<String>? = null,
    @SerializedName("statusDef")
    val statusDef: String? = null,
    @SerializedName("salepageCode")
    val salepageCode: String? = null,
    @SerializedName("sellingStartDateTime")
    val sellingStartDateTime: Long? = null,
    @SerializedName("soldOutActionType")
    val soldOutActionType: String? = null,
)

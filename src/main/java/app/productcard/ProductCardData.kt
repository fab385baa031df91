/*
 * Carries a product card's server values, most of them unchanged. Several constructor parameters
 * are stored under other names, for example id as salePageId and isPromotionMode as
 * hasSingleImage.
 */
package app.productcard

import app.graphql.scalar.BackInStockSubscription
import java.math.BigDecimal

/**
 * One sale page of a product list as the server sends it; a promotion-mode card shows its single
 * promotion picture instead of the normal one.
 */
class ProductCardData(
    id: Int,
    val title: String?,
    val price: BigDecimal,
    isPromotionMode: Boolean,
    promotionPicUrl: String?,
    tags: List<String>?,
    picUrl: String?,
    val suggestPrice: BigDecimal,
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val sellingStartDateTime: BackInStockSubscription,
    val soldOutActionType: String?,
) {
    val salePageId: Int = id
    val hasSingleImage: Boolean = isPromotionMode
    val singlePicUrlAlt: String? = promotionPicUrl
    /**
     * The tags list becomes multiplePicUrls unchanged; nothing here reads or checks its entries.
     */
    val multiplePicUrls: List<String>? = tags
    val singlePicUrl: String? = picUrl
}

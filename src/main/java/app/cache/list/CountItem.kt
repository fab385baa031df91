package app.cache.list

import app.productcard.ProductCardEntity

/**
 * Synthetic row showing the result count; data is a placeholder card needed by the interface.
 */
class CountItem(val count: Int) : SalePageItem<ProductCardEntity> {
    override val data: ProductCardEntity = ProductCardEntity(
        title = null,
        isPromotionMode = true,
        promotionPicUrl = null,
        tags = null,
        picUrl = null
    )
    val text: String = data.picUrl ?: ""
    /**
     * Type 2 makes the adapter render this row as COUNT.
     */
    override val type: Int = 2
    override val categoryId: Int? = null
}

/*
 * Defines a list row that shows only a result count. It fills the SalePageItem shape with a
 * placeholder product card whose fields are empty, zero or false.
 */
package app.cache.list

import app.productcard.ProductCardEntity
import java.math.BigDecimal

class CountItem(val count: Int) : SalePageItem<ProductCardEntity> {
    override val data: ProductCardEntity = ProductCardEntity(
        salePageId = 0,
        title = "",
        multiplePicUrls = emptyList(),
        singlePicUrl = "",
        price = BigDecimal.ZERO,
        suggestPrice = BigDecimal.ZERO,
        isSoldOut = false,
        isComingSoon = false,
        isFavButtonVisible = false,
        isShoppingCartButtonVisible = false
    )
    val text: String = data.singlePicUrl
    /**
     * Type 2 is the number the adapter maps to its count view.
     */
    override val type: Int = 2
    override val categoryId: Int? = null
}

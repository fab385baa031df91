/*
 * Wraps a ProductCardEntity as a sale page list item.
 */
package app.cache.list

import app.productcard.ProductCardEntity

/**
 * A product row of SalePageCategoryAdapter; type 0 keeps the current product layout.
 */
class ProductItemHolder(override val data: ProductCardEntity) : SalePageItem<ProductCardEntity> {
    override val type: Int = 0
    /**
     * Product rows carry no category id.
     */
    override val categoryId: Int? = null
}

/*
 * Wraps one product card for the coupon product list's adapter, reporting a fixed view type and
 * returning the same card object as its data.
 */
package app.shop.module.coupon.ui.product

import app.productcard.ProductCardData
import coupon.product.list.AdapterItem

/**
 * A product row of the coupon product list: view type 2, which the adapter shows as a small
 * product card taking one of the two columns.
 */
class ProductItem(private val product: ProductCardData) : AdapterItem {
    override fun getViewType(): Int = 2

    override fun getItemData(): ProductCardData = product
}

/*
 * Immutable row model for the back-in-stock list; the adapter compares row contents by equality
 * over all ten fields. A salePageId of -1 in the first position marks the header row.
 */
package app.backinstock.viewmodel

import app.config.BackInStockType
import app.graphql.scalar.BackInStockSubscription
import java.math.BigDecimal

data class BackInStockInfo(
    val salePageId: Int,
    val saleProductSkuId: Int,
    val saleProductImage: String,
    val saleProductTitle: String,
    val saleProductSkuName: String,
    val saleProductPrice: BigDecimal,
    val saleProductSuggestPrice: BigDecimal?,
    val backInStockSubscribedTime: BackInStockSubscription?,
    val isSoldOut: Boolean,
    val soldOutActionType: BackInStockType
)

/*
 * A function object returning a card's sale page id, the same key the diff callback matches on.
 */
package app.productcard

object SalePageIdSelector : (ProductCardEntity) -> Int by { it.salePageId }

/*
 * Pairs a card's sold-out flag with its sold-out action type.
 */
package app.productcard

import app.config.BackInStockType

object SoldOutStatusSelector : (ProductCardEntity) -> Pair<Boolean, BackInStockType> by {
    it.isSoldOut to it.soldOutActionType
}

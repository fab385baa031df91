package app.main.cache.productcard

import app.productcard.ProductCardEntity

/**
 * Whether the card's sale page has not started selling yet.
 */
object SaleStatusSelector : (ProductCardEntity) -> Boolean by { it.isComingSoon }

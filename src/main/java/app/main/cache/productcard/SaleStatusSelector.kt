/*
 * True only when the coming-soon flag is set and the selling start time is still ahead, such as
 * one minute from now.
 */
package app.main.cache.productcard

import app.productcard.ProductCardEntity

/**
 * Whether the card's sale page has not started selling yet: a card that may be coming soon whose
 * selling start time is still ahead.
 */
object SaleStatusSelector : (ProductCardEntity) -> Boolean by {
    it.isComingSoon && it.sellingStartDateTime.time > System.currentTimeMillis()
}

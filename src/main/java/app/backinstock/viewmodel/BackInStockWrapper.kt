/*
 * Pairs subscribed items with a count that cancellations lower separately.
 */
package app.backinstock.viewmodel

data class BackInStockWrapper(
    val backInStockList: List<BackInStockInfo>?,
    val totalSubscribedCount: Int
)

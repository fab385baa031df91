/*
 * Shared shape of every adapter row: a type number that picks the view, its data and an optional
 * category id; covariance in D lets any row be held as SalePageItem<Any>.
 */
package app.cache.list

interface SalePageItem<out D> {
    val type: Int
    val data: D
    val categoryId: Int?
}

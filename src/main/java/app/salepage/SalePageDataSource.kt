/*
 * This interface declares no members; SalePageRepository implements it.
 */
package app.salepage

interface SalePageDataSource {
}

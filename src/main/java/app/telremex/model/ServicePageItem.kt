/*
 * Covariant: a row of a subtype can stand where a supertype row is expected.
 */
package app.telremex.model

/**
 * One row of a service page's paged product list.
 */
interface ServicePageItem<out T> {
    val data: T
}

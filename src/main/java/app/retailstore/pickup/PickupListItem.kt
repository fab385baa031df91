/*
 * Gives list rows a typed payload; AutoFillAdapter shows data through its toString.
 */
package app.retailstore.pickup

/**
 * One row of a store or address suggestion list, carrying what the row shows.
 */
interface PickupListItem<T> {
    val data: T
}

/*
 * The two sources that a sale page list's category can come from.
 */
package app.core.base.ui

/**
 * Where a sale page list's category comes from; Shop is the shop's own category tree, Mall the
 * mall's (deep links name either).
 */
enum class CategoryType {
    Shop,
    Mall
}

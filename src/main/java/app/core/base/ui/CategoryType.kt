package app.core.base.ui

/**
 * Where a sale page list's category comes from; Shop is the shop's own category tree.
 */
enum class CategoryType {
    Shop
}

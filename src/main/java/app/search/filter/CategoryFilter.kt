package app.search.filter

/**
 * Holds the category tree and the pay and shipping options offered for filtering.
 */
class CategoryFilter {
    var categories: List<Category>? = null
    var payAndShipping: PayAndShippingType? = null
}

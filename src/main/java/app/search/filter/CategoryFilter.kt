/*
 * Holds the selected search categories and pay-and-shipping options, both optional.
 */
package app.search.filter

data class CategoryFilter(
    var categories: List<SearchCategory>? = null,
    var payAndShipping: PayAndShippingType? = null,
)

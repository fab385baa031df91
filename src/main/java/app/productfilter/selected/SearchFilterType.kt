/*
 * Names the non-tag filter rows. fromValue maps a row's optionType back to a constant, or to null
 * when unknown.
 */
package app.productfilter.selected

enum class SearchFilterType(val value: String) {
    ExactlySearch("ExactlySearch"),
    Payment("Payment"),
    Shipping("Shipping");

    companion object {
        fun fromValue(value: String) = values().firstOrNull { it.value == value }
    }
}

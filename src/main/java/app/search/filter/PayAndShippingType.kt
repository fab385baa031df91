package app.search.filter

/**
 * This class holds the pay types and shipping types
 *
 * @param payTypeList the list of pay types
 * @param shippingTypeList the list of shipping types
 */
data class PayAndShippingType(
    val payTypeList: List<SearchTypeItem>,
    val shippingTypeList: List<SearchTypeItem>
)

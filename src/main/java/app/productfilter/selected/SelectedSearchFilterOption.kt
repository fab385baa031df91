/*
 * Holds a user's chosen product-filter values, with empty or zero defaults. getCount counts only
 * the selected product tags, so price bounds, pay and shipping, precise search and category do not
 * affect it.
 */
package app.productfilter.selected

import app.productfilter.SelectionCount
import app.search.filter.PayAndShippingType
import com.torlanix.productfilter.data.SelectedItemTag

data class SelectedSearchFilterOption constructor(
    val priceLowerBound: String = "",
    val priceUpperBound: String = "",
    val payAndShippingType: PayAndShippingType = PayAndShippingType(emptyList(), emptyList()),
    val payType: HashSet<String> = HashSet(),
    val shippingType: HashSet<String> = HashSet(),
    val isPreciseSearch: Boolean = false,
    // 前台類別
    val selectedCategoryId: Int = 0,
    // 標籤
    val selectedProductTags: List<SelectedItemTag> = emptyList()
) : SelectionCount {
    override fun getCount(): Int {
        return selectedProductTags.size
    }
}

/*
 * Bundles the price limits, the available product tag groups and the current selection that the
 * filter repository builds its rows from.
 */
package app.productfilter.selected

import app.itemtag.ItemTagGroups
import java.math.BigDecimal

data class SearchFilterInfo(
    val priceLowerBound: BigDecimal,
    val priceUpperBound: BigDecimal,
    val productTagGroups: ItemTagGroups,
    val selectedSearchFilterOption: SelectedSearchFilterOption,
)

package app.salepage.filter

import app.itemtag.ItemTagGroups
import java.math.BigDecimal

/**
 * A data class that holds the information for a sale page list.
 */
data class TelreMexFilterInfo(
    val priceLowerBound: BigDecimal = BigDecimal.ZERO,
    val priceUpperBound: BigDecimal = BigDecimal.ZERO,
    val productTagGroups: ItemTagGroups = ItemTagGroups(areMoreGroups = false, groups = emptyList()),
    val selectedTelreMexFilterOption: SelectedTelreMexFilterOption = SelectedTelreMexFilterOption(),
    val isAdvancedFilterEnable: Boolean = true,
)

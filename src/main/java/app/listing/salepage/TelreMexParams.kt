/*
 * Holds the inputs for one paged sale-page fetch. FetchTelreMexFunction reads every field except
 * serviceType.
 */
package app.listing.salepage

import app.cache.SalePageOrderType
import app.salepage.filter.SelectedTelreMexFilterOption

data class TelreMexParams(
    val categoryId: Int = 0,
    val orderBy: SalePageOrderType?,
    val isCuratorable: Boolean,
    val filterOption: SelectedTelreMexFilterOption,
    val locationId: Int?,
    val serviceType: String? = null
)

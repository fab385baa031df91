package app.listing.salepage

import app.itemtag.ItemTagGroups
import app.productcard.ProductCardAttribute
import app.model.salepage.SalePageInfo
import com.torlanix.data.model.layout.LayoutTemplateData
import java.math.BigDecimal

/**
 * A data object contains information of sale page list.
 */
internal class TelreMexResult(
    val layoutTemplateData: List<LayoutTemplateData>,
    val pageInfo: SalePageInfo?,
    val productCardAttributes: ProductCardAttribute,
    val productTagsGroups: ItemTagGroups,
    val minPrice: BigDecimal,
    val maxPrice: BigDecimal,
    val hasMore: Boolean,
)

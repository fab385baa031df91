/*
 * Bundles one search response: product cards, paging output, price range, provider string and tag
 * groups, with no logic of its own.
 */
package app.search.filter

import app.productcard.ProductCardEntity
import app.paging.PagingOutput
import app.itemtag.ItemTagGroups
import com.torlanix.data.model.search.SearchPriceRange

data class SearchProductResultWrapper(
    val dataList: List<ProductCardEntity>,
    val paging: PagingOutput,
    val priceRange: SearchPriceRange,
    val provider: String,
    val productTagGroups: ItemTagGroups
)

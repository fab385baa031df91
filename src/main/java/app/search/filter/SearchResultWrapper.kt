/*
 * Bundles one page of search results for the result screen. The list, paging and tag groups are
 * stored under new names exactly as passed, with no copying or checks.
 */
package app.search.filter

import app.itemtag.ItemTagGroups
import app.paging.PagingOutput
import app.productcard.ProductCardEntity
import com.torlanix.data.model.search.SearchPriceRange

/**
 * One page of keyword search results with its paging, price range, result provider and the
 * product tag groups offered for filtering.
 */
class SearchResultWrapper(
    result: List<ProductCardEntity>,
    pagingOutput: PagingOutput,
    val priceRange: SearchPriceRange,
    val provider: String,
    tags: ItemTagGroups,
) {
    val dataList: List<ProductCardEntity> = result
    val paging: PagingOutput = pagingOutput
    val productTagGroups: ItemTagGroups = tags
}

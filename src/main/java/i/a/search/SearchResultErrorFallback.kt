/*
 * Replaces any error with an empty SearchResultWrapper: no products, default paging and price
 * range, an empty provider and no tag groups, with areMoreGroups false. The throwable is ignored.
 */
package i.a.search

import com.torlanix.data.model.search.SearchPriceRange
import app.itemtag.ItemTagGroups
import app.paging.PagingOutput
import app.search.filter.SearchResultWrapper
import io.reactivex.functions.Function

object SearchResultErrorFallback : Function<Throwable, SearchResultWrapper> {
    override fun apply(throwable: Throwable): SearchResultWrapper {
        return SearchResultWrapper(
            result = emptyList(),
            pagingOutput = PagingOutput(),
            priceRange = SearchPriceRange(),
            provider = "",
            tags = ItemTagGroups(
                areMoreGroups = false,
                groups = emptyList()
            )
        )
    }
}

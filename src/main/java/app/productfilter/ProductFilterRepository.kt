/*
 * Contract the filter view model and tag listener use to fetch items, load more by keyword, and
 * count or clear selections.
 */
package app.productfilter

import app.productfilter.wrapper.FilterItem

interface ProductFilterRepository {

    suspend fun fetchItems(): List<FilterItem>

    fun clearSelection()

    fun countSelected(items: List<FilterItem>): SelectionCount?

    suspend fun fetchMoreItems(
            currentValue: List<FilterItem>,
            keyword: String?
    ): List<FilterItem>
}

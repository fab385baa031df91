/*
 * Turns one GraphQL query into a page of staff works plus the board's filter dropdowns. fetchBoard
 * drops empty filters and asks for the first board and PAGE_SIZE works from startIndex. It runs
 * the query off the main thread and maps works, paging and filters into an IxroRixDataWrapper.
 * toFilterGroup then splits the board's filters into category, brand and height.
 */
package app.main.staffboard

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import app.ixrorix.IxroRixDataWrapper
import app.ixrorix.IxroRixFilter
import app.ixrorix.IxroRixFilterGroup
import app.ixrorix.Paging
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixAndFilterQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the shop's staff board: the works that match the chosen filters, and the
 * filter options of the board.
 */
class StaffBoardRepository {

    /**
     * startIndex is the position of the first work to load. A filter without values (such as
     * "all") does not narrow the list.
     */
    suspend fun fetchBoard(startIndex: Int, filters: List<IxroRixFilter>): IxroRixDataWrapper {
        // Filters with a null or empty key or value list are dropped, so the !! calls below cannot
        // fail. A missing type is passed on as "".
        val workFilters = filters.filter { !it.key.isNullOrEmpty() && !it.data.isNullOrEmpty() }.map {
            WorkFilterInput(it.key!!, it.data!!, WorkFilterType.safeValueOf(it.type.orEmpty()))
        }
        // Board paging of length one from 0 asks for only the first board. Work paging asks for
        // PAGE_SIZE works from startIndex, so startIndex 40 covers positions 40 to 59.
        val query = Android_getIxroRixAndFilterQuery(
            shopId = AppConfig.shopId,
            boardPagingOpts = Input.fromNullable(PagingInput(Input.fromNullable<Int?>(1), 0)),
            workPagingOpts = Input.fromNullable(PagingInput(Input.fromNullable<Int?>(PAGE_SIZE), startIndex)),
            workFilters = Input.fromNullable<List<WorkFilterInput?>>(workFilters)
        )
        // The query runs on the IO dispatcher. A null response gives an empty work list and null
        // paging and filters.
        val response = withContext(Dispatchers.IO) { QueryCdnCoroutine(query) }
        val data = response?.data
        val board = data?.boardModule?.boardContent?.boards?.firstOrNull()
        // Null works are skipped and every missing field becomes "". The primary and secondary
        // titles fill the staff and brand names, information fills the model height, and the m
        // image fills imageUrl.
        val works = board?.workContent?.works?.filterNotNull().orEmpty().map { work ->
            CmsIxroRixItem(
                workId = work.workId.orEmpty(),
                primaryId = work.primaryId.orEmpty(),
                staffName = work.primaryTitle.orEmpty(),
                brandName = work.secondaryTitle.orEmpty(),
                modelHeight = work.information.orEmpty(),
                imageUrl = work.resizedMainImages?.m.orEmpty()
            )
        }
        val paging = board?.workContent?.paging?.let { Paging(it.next, it.length, it.totalLength) }
        return IxroRixDataWrapper(works, paging, board?.filters?.filterNotNull()?.let { toFilterGroup(it) })
    }

    /**
     * The board's filters are matched to the three dropdowns by key (category, brand, height),
     * and in that order when the keys say nothing.
     */
    private fun toFilterGroup(filters: List<Android_getIxroRixAndFilterQuery.Filter>): IxroRixFilterGroup {
        // The first filter whose key contains the name, ignoring case, wins. Otherwise the filter
        // at the fallback position is used, or null when there are that few. With keys
        // StaffHeight, Category and Brand, category takes index 1, brand index 2 and height index
        // 0.
        fun find(name: String, index: Int) =
            filters.firstOrNull { it.key?.contains(name, ignoreCase = true) == true } ?: filters.getOrNull(index)

        // A null filter gives no options. Each option keeps its filter's key, and its null values
        // are removed.
        fun options(filter: Android_getIxroRixAndFilterQuery.Filter?) = filter?.data?.filterNotNull().orEmpty().map {
            IxroRixFilter(key = filter?.key, data = it.value?.filterNotNull(), type = it.type, displayValue = it.displayValue)
        }

        val category = find("category", 0)
        val brand = find("brand", 1)
        val height = find("height", 2)
        return IxroRixFilterGroup(
            categoryDefaultValue = category?.displayName.orEmpty(),
            brandDefaultValue = brand?.displayName.orEmpty(),
            heightDefaultValue = height?.displayName.orEmpty(),
            category = options(category),
            brand = options(brand),
            height = options(height)
        )
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}

/*
 * Pages quick-entry items in blocks of row times column, and each page is a slice of the item list
 * in its order.
 */
package app.cms.carousel.adapter

import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule
import com.torlanix.data.model.cms.model.data.CmsQuickEntryItem

/**
 * Splits a quick entry module's items into pages of row x column entries.
 */
class CmsQuickEntryDataManager(val module: CmsQuickEntryModule) {

    /**
     * At least 1, so a module with zero rows or columns gets one item per page instead of a
     * division by zero.
     */
    private val pageSize = maxOf(1, module.row * module.column)

    /**
     * Rounds up: 10 items at 2x4 gives (10+7)/8 = 2 pages, and no items gives 0.
     */
    fun pageCount(): Int = (module.items.size + pageSize - 1) / pageSize

    fun itemsOfPage(page: Int): List<CmsQuickEntryItem> =
        module.items.drop(page * pageSize).take(pageSize)
}

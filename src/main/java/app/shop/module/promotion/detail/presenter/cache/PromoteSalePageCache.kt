/*
 * Keeps, per tab tag id, the rows loaded so far and the start index of the next page to load. Rows
 * are appended through addItem or addSalePages, which create a tab's list on first use, while
 * getPage and setPage track paging. Several methods are aliases under other names, and
 * pageWrappers is the very same map as salePageMap, so all of them read and write one shared
 * store. The map is a LinkedHashMap, so tabs keep the order in which they were first added.
 */
package app.shop.module.promotion.detail.presenter.cache

import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

/**
 * The rows loaded for each tab (tag id) of a promotion page, with each tab's next page start and
 * page size.
 */
class PromoteSalePageCache {
    val salePageMap: MutableMap<String, MutableList<SalePageItemWrapper<*>>> = LinkedHashMap()

    /** The same rows per tab, under the name the list screens use. */
    val pageWrappers: MutableMap<String, MutableList<SalePageItemWrapper<*>>> = salePageMap

    private val pageStartIndex = HashMap<String, Int>()
    private val pageSize = HashMap<String, Int>()

    /** Starts an empty tab for every group, so rows can be added under each tag id. */
    fun initGroups(groups: List<PromotionEngineGroup>) {
        // getOrPut keeps any rows a tab already has, but the tab's start index is reset to 0 on
        // every call.
        for (group in groups) {
            salePageMap.getOrPut(group.tagId) { ArrayList() }
            pageStartIndex[group.tagId] = 0
        }
    }

    fun clear() {
        salePageMap.clear()
        pageStartIndex.clear()
        pageSize.clear()
    }

    fun addItem(tagId: String, item: SalePageItemWrapper<*>) {
        salePageMap.getOrPut(tagId) { ArrayList() }.add(item)
    }

    /**
     * An unknown tag id gives an empty list rather than null.
     */
    fun getSalePages(tagId: String): List<SalePageItemWrapper<*>> = salePageMap[tagId] ?: emptyList()

    fun getSalePageItems(tagId: String): List<SalePageItemWrapper<*>> = getSalePages(tagId)

    fun addSalePages(tagId: String, items: List<SalePageItemWrapper<*>>) {
        salePageMap.getOrPut(tagId) { ArrayList() }.addAll(items)
    }

    fun addSalePageItems(tagId: String, items: List<SalePageItemWrapper<*>>) = addSalePages(tagId, items)

    /** Every sale page of every tab (heads and category rows left out). */
    fun getAllSalePages(): List<PromotionSalePageWrapper> = salePageMap.values.flatten().filterIsInstance<PromotionSalePageWrapper>()

    /**
     * A tab never set, or one emptied by clear(), starts at index 0.
     */
    fun getPage(tagId: String): Int = pageStartIndex[tagId] ?: 0

    fun setPage(tagId: String, startIndex: Int) {
        pageStartIndex[tagId] = startIndex
    }

    fun setPageStartIndex(tagId: String, startIndex: Int) = setPage(tagId, startIndex)

    fun setPageSize(tagId: String, size: Int) {
        pageSize[tagId] = size
    }
}

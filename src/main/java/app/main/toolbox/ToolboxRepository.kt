/*
 * Returns the data store's list when it has one. Otherwise it fetches the raw entries, drops
 * invalid ones, sorts them, converts each to a ToolboxItem and stores the result.
 */
package app.main.toolbox

import app.config.CmsConfig
import app.main.toolbox.data.ToolboxBffSource
import app.main.toolbox.data.ToolboxDataStore
import app.toolbox.item.ToolboxItem
import app.toolbox.item.ToolboxItemType

/**
 * The shop's toolbox items, in the shop's order, without invalid ones; fetched once and then
 * read from the data store. Shops without CMS have no toolbox.
 */
class ToolboxRepository(
    private val bffSource: ToolboxBffSource,
    private val dataStore: ToolboxDataStore,
    private val cmsConfig: CmsConfig
) {
    suspend fun getToolboxItems(): List<ToolboxItem> {
        // When CMS is off, nothing is fetched or stored.
        if (!cmsConfig.isEnabled()) return emptyList()
        // A stored list, even an empty one, ends the call without a request.
        dataStore.items?.let { return it }
        // A failed fetch throws before the store is written, so the next call tries again. Entries
        // with equal indexes keep the server's order, an unknown key becomes UNKNOWN, and a
        // missing link becomes "".
        val items = bffSource.fetchToolbox()
            .filter { !it.invalid }
            .sortedBy { it.itemIndex }
            .map { entry ->
                ToolboxItem(
                    ToolboxItemType.values().firstOrNull { it.value == entry.itemKey } ?: ToolboxItemType.UNKNOWN,
                    entry.customName,
                    entry.isPinned,
                    entry.linkUrl.orEmpty(),
                    entry.imageUrlMobile
                )
            }
        dataStore.items = items
        return items
    }
}

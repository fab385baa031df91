/*
 * Wraps a quick-entry module as CMS item type 16, returning the module as data.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule

class QuickEntryItem(val quickEntry: CmsQuickEntryModule) : CmsItem {
    override fun getData(): Any {
        return quickEntry
    }

    override fun getType(): Int {
        return 16
    }
}

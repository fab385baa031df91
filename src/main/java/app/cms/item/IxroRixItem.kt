/*
 * Wraps the staff-model grid module as CMS item type 14, returning it as data.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsIxroRix

class IxroRixItem(val ixroRix: CmsIxroRix, moduleKey: String) : CmsItem {
    override fun getData(): Any {
        return ixroRix
    }

    override fun getType(): Int {
        return 14
    }
}

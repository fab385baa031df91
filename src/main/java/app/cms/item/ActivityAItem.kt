/*
 * Wraps activity-A detail, spacing info and a compact flag as CMS item type 10, with the detail as
 * data.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsActivityADetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

class ActivityAItem(val detail: CmsActivityADetail, val spaceInfo: CmsSpaceInfo, val compact: Boolean) : CmsItem {
    override fun getData(): Any {
        return detail
    }

    override fun getType(): Int {
        return 10
    }
}

/*
 * Pairs a title with activity-B data as CMS item type 11, returning the activity as data.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsTitle

class ActivityBItem(val title: CmsTitle, val activity: CmsActivityB) : CmsItem {
    override fun getData(): Any {
        return activity
    }

    override fun getType(): Int {
        return 11
    }
}

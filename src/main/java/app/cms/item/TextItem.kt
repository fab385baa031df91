/*
 * Wraps a text string with spacing info as CMS item type 15; the data is the string.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

class TextItem(val text: String, val spaceInfo: CmsSpaceInfo) : CmsItem {
    override fun getData(): Any {
        return text
    }

    override fun getType(): Int {
        return 15
    }

}

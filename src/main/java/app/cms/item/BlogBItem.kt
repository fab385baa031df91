/*
 * Bundles blog-B detail with its title and spacing info as CMS item type 9. Only the detail is
 * returned from getData.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

class BlogBItem(val blogDetail: CmsBlogBDetail, val title: CmsTitle, val spaceInfo: CmsSpaceInfo, text: String?) : CmsItem {
    override fun getData(): Any {
        return blogDetail
    }

    override fun getType(): Int {
        return 9
    }
}

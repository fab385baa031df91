/*
 * Bundles a blog entry, title, spacing info and list position as CMS item type 8. getData narrows
 * its return type to the blog entry.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

class BlogItem(@JvmField val blog: CmsBlogItem, @JvmField val title: CmsTitle, val spaceInfo: CmsSpaceInfo, val position: Int, text: String?) : CmsItem {
    override fun getData(): CmsBlogItem {
        return blog
    }

    override fun getType(): Int {
        return 8
    }
}

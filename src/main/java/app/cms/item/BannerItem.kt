/*
 * Holds a mutable banner as CMS item type 12 and returns it as data. toString gives a fixed label
 * rather than the class name.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * The CMS Material Item of Banner (Columns)
 */
data class BannerItem(
    var cmsBanner: CmsBanner
) : CmsItem {

    override fun getData(): Any {
        return cmsBanner
    }

    override fun getType(): Int {
        return 12
    }

    override fun toString(): String {
        return "CmsItemBannerE_2Columns(cmsBanner=$cmsBanner)"
    }
}

/*
 * Describes one product card as CMS item type 6, carrying card edge style, span count, column
 * index, spacing info and title. The product may be null, so getData can return null.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductAInfo
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

class ProductAItem(
    val product: CmsProduct?,
    info: CmsProductAInfo?,
    val cardEdge: CmsProductCardEdge?,
    val spanCount: Int,
    val columnIndex: Int,
    val spaceInfo: CmsSpaceInfo,
    val title: CmsTitle,
) : CmsItem {

    override fun getData(): Any? {
        return product
    }

    override fun getType(): Int {
        return 6
    }

}

/*
 * Describes one product card as CMS item type 13, holding the same card edge, span, column,
 * spacing and title values. A null product makes getData return null.
 */
package app.cms.item

import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductBInfo
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

class ProductBItem(
    val product: CmsProduct?,
    info: CmsProductBInfo?,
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
        return 13
    }

}

package app.talrebex

import app.ixrorix.IxroRixDetailInfo
import app.productcard.ProductCardEntity
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

/**
 * What a staff board detail load gives: the work's header, its products and the board's items;
 * empty when nothing was loaded.
 */
data class IxroRixDetailResult(
    val headerInfo: IxroRixDetailInfo? = null,
    val products: List<ProductCardEntity> = emptyList(),
    val boardItems: List<CmsIxroRixItem> = emptyList()
)

/*
 * Wraps a category's layout template as the list's header row, type 1, with its picture path
 * passed through rewriteTestUrl.
 */
package app.cache.list

import com.torlanix.data.model.layout.LayoutTemplateData
import app.prompt.AppUtils

class HeaderItem(
    override val data: LayoutTemplateData,
    override val categoryId: Int
) : SalePageItem<LayoutTemplateData> {
    override val type: Int = 1
    val imageUrl: String = AppUtils.rewriteTestUrl(data.picturePath.fullUrl)
}

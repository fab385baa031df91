/*
 * Builds a product page's share data through create, the only way to make one.
 */
package app.main.product.firstscreen.model

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * The product page's share details: its sale page id and a title that leads with the product's
 * gift tags.
 */
class ProductShareInfo private constructor(
    @JvmField val salePageId: Int,
    @JvmField val title: String,
) {
    companion object {
        @JvmStatic
        fun create(salePageId: Int, salePage: SalePageWrapper, tags: List<String>): ProductShareInfo {
            // Wraps each tag in brackets with no separator, so tags A and B with title Shoes give
            // [A][B]Shoes; with no tags the title stands alone.
            val prefix = tags.joinToString("") { "[$it]" }
            return ProductShareInfo(salePageId, prefix + salePage.title)
        }
    }
}

/*
 * Copies everything from the response once, in the constructor. headerSubtitle and
 * headerDescription are always null, and TelreMexMapper.toCards builds the cards at that point,
 * not on each read.
 */
package app.model.salepage

import app.listing.salepage.TelreMexMapper
import app.productcard.ProductCardData
import com.torlanix.graphql.api.fragment.TelreMexResponse

/**
 * The first page of a category's sale page list: its header, order, total count and cards. The
 * list response carries the category name as its only header text.
 */
class SalePageInfo(response: TelreMexResponse) {
    val headerTitle: String? = response.shopCategoryName
    val headerSubtitle: String? = null
    val headerDescription: String? = null
    val orderType: String? = response.orderByDef
    val totalCount: Int = response.totalSize
    val cards: List<ProductCardData> = TelreMexMapper.toCards(response)
}

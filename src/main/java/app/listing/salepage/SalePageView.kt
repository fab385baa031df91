/*
 * Display contract the sale page presenter drives: the presenter pushes loading state, header,
 * sort order, tags, product cards, price range, share content and load-more state through these
 * calls, and the implementer only renders them.
 */
package app.listing.salepage

import app.cache.SalePageOrderType
import app.model.promotion.PromotionTag
import app.productcard.ProductCardEntity
import app.share.ShareContent
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.graphql.api.Android_nununiDataQuery

interface SalePageView {
    fun hideLoading()
    fun showCategoryTags(list: List<Android_nununiDataQuery.Tag>)
    fun showHeader(title: String, subtitle: String, description: String)
    fun showLayoutCards(
        layoutTemplate: LayoutTemplateData?,
        productCards: List<ProductCardEntity>
    )
    fun showLoading()
    fun showOrderType(orderType: SalePageOrderType?, isCuratorable: Boolean)
    fun showProductCards(list: List<ProductCardEntity>)
    fun showPriceRange(
        currencySymbol: String,
        currencyCode: String,
        lowerPrice: Double?,
        upperPrice: Double?,
        priceRange: String
    )
    fun showShareDialog(shareContent: ShareContent)
    fun showTags(tags: List<PromotionTag>)
    /**
     * The presenter computes hasMore from filter availability rather than paging, and
     * selectedItems is its count of active filter choices.
     */
    fun updateLoadMore(hasMore: Boolean, selectedItems: Int)
}

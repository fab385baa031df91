/*
 * Every method follows the same path: it builds one GraphQL query, sends it with
 * TorlaNixApiClient.queryCdn, unwraps the response with ResultTransformer, maps the data to an app
 * model and applies the app's schedulers. getTelreMex fetches only the first page of a category's
 * sale pages and passes the chosen filters through. Only getSearchFilters recovers from errors, by
 * replacing them with empty filters. The others pass failures on to the subscriber.
 */
package app.core.category.listing

import app.flow.ResultTransformer
import com.apollographql.apollo.api.Response
import app.listing.salepage.EmptyFiltersOnErrorFunction
import app.listing.salepage.NununiTagsMapper
import app.listing.salepage.PriceConverter
import app.listing.salepage.SalePageInitMapper
import app.listing.salepage.SearchFiltersMapper
import app.listing.salepage.TelreMexParams
import app.listing.salepage.TelreMexResult
import app.model.promotion.PromotionTag
import app.search.filter.PayAndShippingType
import app.ui.theme.applySchedulers
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.Android_nununiDataQuery
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import com.torlanix.graphql.api.telreMex.Android_getSalePageInitQuery
import com.torlanix.graphql.api.telreMex.Android_getShopCategoryPromotionQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.graphql.api.type.NununiCategory
import com.torlanix.graphql.api.type.NununiInput
import com.torlanix.graphql.api.type.PageType
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * Loads a category's sale page list from the shop server (each answer on the main thread): the first page with its header and
 * filters, the category's promotions and tags, and the shop's payment and shipping filters.
 * Prices typed into a filter are converted from the shown currency before they are sent.
 */
class SalePageListRepository {
    var isCurrencyExchangeEnabled = false
    var exchangeRateList: List<Any> = emptyList()
    private val priceConverter = PriceConverter()

    /**
     * Returns null when the converter cannot read the text, and Input.optional then leaves that
     * price bound out of the query entirely.
     */
    fun priceToDouble(price: String): Double? = priceConverter.convertPrice(price)

    /**
     * The start index is fixed at 0, so this always asks for the first PAGE_SIZE sale pages. Null
     * options such as orderBy become absent inputs, not explicit nulls.
     */
    internal fun getTelreMex(shopId: Int, params: TelreMexParams): Flowable<TelreMexResult> {
        // Shipping types, tags, price bounds and pay types are all read from this one filter
        // object.
        val filter = params.filterOption
        // The category id is sent twice: once as a number, and once as text for templateTargetId.
        return TorlaNixApiClient.queryCdn(
            Android_getSalePageInitQuery(
                shopId = shopId,
                categoryId = params.categoryId,
                telreMexOrderBy = Input.optional(params.orderBy?.orderType),
                telreMexIsCuratorable = Input.optional(params.isCuratorable),
                telreMexStartIndex = 0,
                telreMexCount = PAGE_SIZE,
                templateTargetId = Input.optional(params.categoryId.toString()),
                locationId = Input.optional(params.locationId),
                shippingType = Input.optional(filter.shippingType.toList()),
                serviceType = Input.optional(params.serviceType),
                tagFilters = Input.optional(filter.selectedProductTags.map {
                    // fromNullable sends an explicit null for a missing group or tag id, where
                    // optional would leave the field out.
                    ItemTagFilter(Input.fromNullable(it.groupId), Input.fromNullable(it.tagId))
                }),
                maxPrice = Input.optional(priceToDouble(filter.priceUpperBound)),
                minPrice = Input.optional(priceToDouble(filter.priceLowerBound)),
                payType = Input.optional(filter.payType.toList()),
            )
        ).compose(ResultTransformer<Android_getSalePageInitQuery.Data>()).map(SalePageInitMapper)
            .applySchedulers()
    }

    /**
     * Sends an empty keyword and no third argument. An error becomes an empty filter result
     * instead of failing the stream.
     */
    fun getSearchFilters(shopId: Int): Flowable<PayAndShippingType> =
        TorlaNixApiClient.queryCdn(Android_searchFiltersQuery(shopId, "", Input.absent()))
            .compose(ResultTransformer<Android_searchFiltersQuery.Data>())
            .map(SearchFiltersMapper)
            .onErrorReturn(EmptyFiltersOnErrorFunction)
            .applySchedulers()

    /**
     * The category's promotions, each as a tag of its condition type and name that also carries the
     * promotion (id, rules, period) for the banner.
     */
    fun getPromotionText(shopId: Int, categoryId: Int): Flowable<List<PromotionTag>> =
        TorlaNixApiClient.queryCdn(Android_getShopCategoryPromotionQuery(shopId, categoryId))
            .compose(ResultTransformer<Android_getShopCategoryPromotionQuery.Data>())
            .map { data ->
                data.shopCategory?.promotionList?.filterNotNull()?.map {
                    // A missing category or promotion list yields an empty list. Null promotions
                    // are dropped before this mapping.
                    val promotion = it.fragments.promotion
                    // Missing fields get fallbacks: empty strings for type and name, 0 for the id,
                    // an empty rule list, and 0L for both times.
                    PromotionTag(
                        promotion.promotionConditionType.orEmpty(), promotion.name.orEmpty(), promotion.id ?: 0,
                        promotion.rules?.filterNotNull().orEmpty(), promotion.startTime ?: 0L, promotion.endTime ?: 0L
                    )
                }.orEmpty()
            }
            .applySchedulers()

    /**
     * Requests tags for the category page type, with the category id sent as text inside
     * NununiCategory.
     */
    fun getCategoryNununiData(shopId: Int, categoryId: Int): Flowable<List<Android_nununiDataQuery.Tag>> =
        TorlaNixApiClient.queryCdn(
            Android_nununiDataQuery(
                shopId,
                NununiInput(
                    pageType = PageType.CATEGORYTYPE,
                    categoryInput = Input.fromNullable(NununiCategory(Input.fromNullable(categoryId.toString()))),
                ),
                true
            )
        ).compose(ResultTransformer<Android_nununiDataQuery.Data>()).map(NununiTagsMapper)
            .applySchedulers()

    companion object {
        // The number of sale pages asked for in the first request.
        private const val PAGE_SIZE = 40
    }
}

/*
 * Builds the search GraphQL queries and returns the results as RxJava Flowables. getHotKeywords
 * maps its result to keywords and swaps errors for a fallback value. searchProducts returns the
 * raw query Data for a caller to map, for example with SearchResultMapper or SearchTagMapper.
 * SearchTagMapper writes both mutable fields.
 */
package i.a.search

import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.productfilter.data.SelectedItemTag
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppConfig
import app.itemtag.ItemTagGroup
import app.search.filter.QueryOptions
import app.ui.theme.toPythiaResponse
import app.flow.ResultTransformer
import com.apollographql.apollo.api.Input
import app.ui.theme.applySchedulers as transformFlowable
import io.reactivex.Flowable

class SearchRepository {
    /**
     * SearchTagMapper sets this to true on each response it maps; nothing in this class resets it.
     */
    var searched = false
    /**
     * Tag groups from the last response that SearchTagMapper mapped; empty until one has been
     * mapped.
     */
    var tagGroups = listOf<ItemTagGroup>()

    /**
     * limit, 12 unless given, is sent as maxCount. onErrorReturn comes last, so an error from any
     * earlier step ends the stream with EmptyOnErrorMapper's value instead of an error.
     */
    fun getHotKeywords(limit: Int = 12): Flowable<List<String>> {
        return TorlaNixApiClient.o(
            Android_searchHotKeywordsQuery(
                shopId = AppConfig.versionCode,
                maxCount = Input.fromNullable(limit)
            )
        ).compose(ResultTransformer())
            .transformFlowable()
            .map(HotKeywordsMapper)
            .onErrorReturn(EmptyOnErrorMapper)
    }

    /**
     * Each QueryOptions field is wrapped in Input.fromNullable. Selected tags become ItemTagFilter
     * entries, with tagId sent as keyId, and isSearchResearch is sent next to options.isResearch.
     * There is no mapping or error fallback here, so errors reach the subscriber.
     */
    fun searchProducts(keyword: String, options: QueryOptions, pagingInput: PagingInput, isSearchResearch: Boolean)
        : Flowable<Android_searchProductByKeywordQuery.Data> {
        return TorlaNixApiClient.o(
            Android_searchProductByKeywordQuery(
                shopId = AppConfig.versionCode,
                keyword = keyword,
                queryOpts = Input.fromNullable(SearchQueryOptions(
                    order = Input.fromNullable(options.order?.orderType),
                    shopCategoryId = Input.fromNullable(options.shopCategoryId),
                    minPrice = Input.fromNullable(options.minPrice),
                    maxPrice = Input.fromNullable(options.maxPrice),
                    payType = Input.fromNullable(options.joinPayTypes()),
                    shippingType = Input.fromNullable(options.joinShippingTypes()),
                    scoreThreshold = Input.fromNullable(options.scoreThreshold),
                    isResearch = Input.fromNullable(options.isResearch),
                    isPreciseSearch = Input.fromNullable(options.isPreciseSearch),
                    locationId = Input.fromNullable(options.locationId),
                    tagFilters = Input.fromNullable(options.selectedTags.map { it: SelectedItemTag ->
                        com.torlanix.graphql.api.type.ItemTagFilter(
                            groupId = Input.fromNullable(it.groupId),
                            keyId = Input.fromNullable(it.tagId)
                        )
                    }),
                    isSearchResearch = Input.fromNullable(isSearchResearch)
                )),
                pagingOpts = Input.fromNullable(PagingInput(pagingInput.count, pagingInput.startIndex))
            )
        ).toPythiaResponse()
            .transformFlowable()
    }
}

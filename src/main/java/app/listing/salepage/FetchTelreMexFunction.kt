/*
 * Builds the paged sale-page GraphQL query from a TelreMexParams and the presenter's state, then
 * returns the response as a list of product data. It reads owner.productCards, so the next request
 * depends on how many cards AppendTelreMexConsumer has already stored. Errors pass through
 * ErrorConsumer and still reach the subscriber, because doOnError does not swallow them.
 */
package app.listing.salepage

import app.productcard.ProductCardData
import app.ui.theme.applySchedulers
import app.ui.theme.toPythiaResponse
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.telreMex.Android_getSalePagePagingQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

class FetchTelreMexFunction(
    private val owner: TelreMexPresenter
) : Function<TelreMexParams, Flowable<@JvmSuppressWildcards List<ProductCardData>>> {
    override fun apply(
        params: TelreMexParams
    ): Flowable<@JvmSuppressWildcards List<ProductCardData>> {
        val repository = owner.mRepo
        // The price bounds from the filter become Doubles through the presenter's repository
        // before they are wrapped as optional inputs.
        val salePriceGreater = repository.priceToDouble(params.filterOption.priceLowerBound)
        val salePriceLess = repository.priceToDouble(params.filterOption.priceUpperBound)
        // A null orderBy sends an empty order string. The presenter's current card count goes in
        // as the positional argument after the curator flag, so the same params ask for a later
        // position as that list grows. The shipping types, pay types and selected tags are copied
        // into lists. Each tag's groupId and tagId use Input.fromNullable.
        return TorlaNixApiClient.fetchGraphQLQuery(
            Android_getSalePagePagingQuery(
                owner.shopId,
                params.categoryId,
                Input.optional(params.orderBy?.orderType.orEmpty()),
                Input.optional(params.isCuratorable),
                owner.productCards.size,
                40,
                Input.optional(params.locationId),
                Input.optional(params.filterOption.shippingType.toList()),
                tagFilters = Input.optional(
                    params.filterOption.selectedProductTags.map { tag ->
                        ItemTagFilter(Input.fromNullable(tag.groupId), Input.fromNullable(tag.tagId))
                    }
                ),
                maxPrice = Input.optional(salePriceLess),
                minPrice = Input.optional(salePriceGreater),
                payType = Input.optional(params.filterOption.payType.toList())
            )
        )
            .toPythiaResponse()
            .applySchedulers()
            .map { TelreMexMapper.instance.apply(it) as List<ProductCardData> }
            .doOnError(ErrorConsumer.instance)
    }
}

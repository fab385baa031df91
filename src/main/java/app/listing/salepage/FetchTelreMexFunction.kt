package app.listing.salepage

import app.productcard.ProductCardData
import app.ui.theme.applySchedulers
import app.ui.theme.toData
import com.torlanix.graphql.api.telreMex.Android_getSalePagePagingQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.retrofit.TorlaNixApiClient
import i.d.a.h.i_2
import io.reactivex.Flowable
import io.reactivex.functions.Function

class FetchTelreMexFunction(
    private val owner: TelreMexPresenter
) : Function<TelreMexParams, Flowable<@JvmSuppressWildcards List<ProductCardData>>> {
    override fun apply(
        params: TelreMexParams
    ): Flowable<@JvmSuppressWildcards List<ProductCardData>> {
        // Price bounds are converted before the query, so a changed filter takes effect on the
        // next page request.
        val repository = owner.mRepo
        val salePriceGreater = repository.priceToDouble(params.filterOption.priceLowerBound)
        val salePriceLess = repository.priceToDouble(params.filterOption.priceUpperBound)
        // The offset is the number of cards already held and the page size is 40, so a first load
        // asks for items 0 to 39.
        return TorlaNixApiClient.fetchGraphQLQuery(
            Android_getSalePagePagingQuery(
                owner.shopId,
                params.categoryId,
                i_2(params.orderBy?.orderType.orEmpty(), true),
                i_2(params.isCuratorable, true),
                owner.productCards.size,
                40,
                i_2(params.locationId, true),
                i_2(params.filterOption.shippingType.toList(), true),
                tagFilters = i_2(
                    params.filterOption.selectedProductTags.map { tag ->
                        ItemTagFilter(i_2(tag.groupId, true), i_2(tag.keyId, true))
                    },
                    true
                ),
                isCurrentlyNoStock = i_2(false, true),
                salePriceLess = i_2(salePriceLess, true),
                salePriceGreater = i_2(salePriceGreater, true),
                payTypes = i_2(params.filterOption.payType.toList(), true)
            )
        )
            .toData()
            .applySchedulers()
            .map(TelreMexMapper.instance)
            .doOnError(ErrorConsumer)
    }
}

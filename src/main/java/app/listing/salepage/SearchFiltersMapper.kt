/*
 * Maps the search-filters response into pay-type and shipping-type lists of SearchTypeItem. Each
 * item keeps its typeDef and typeDesc.
 */
package app.listing.salepage

import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import app.search.filter.PayAndShippingType
import app.search.filter.SearchTypeItem
import io.reactivex.functions.Function

object SearchFiltersMapper : Function<Android_searchFiltersQuery.Data,
    PayAndShippingType> {

    override fun apply(t: Android_searchFiltersQuery.Data): PayAndShippingType {
        // The two lists fall back independently. A null anywhere on one list's path yields an
        // empty list for that list only, so one side can be filled while the other is empty.
        return PayAndShippingType(
            payTypeList = t.search?.payTypeAndShippingType?.fragments?.payTypeAndShippingTypeListResponse?.payTypes?.map { payTypes ->
                SearchTypeItem(
                    payTypes.typeDef,
                    payTypes.typeDesc
                )
            } ?: listOf(),
            shippingTypeList = t.search?.payTypeAndShippingType?.fragments?.payTypeAndShippingTypeListResponse?.shippingTypes?.map { shippingTypes ->
                SearchTypeItem(
                    shippingTypes.typeDef,
                    shippingTypes.typeDesc
                )
            } ?: listOf()
        )
    }
}

/*
 * Turns the search-filters GraphQL response into a CategoryFilter holding a two-level category
 * tree and the lists of pay and shipping types. Every step into the response is null-safe, so a
 * partial or empty response still yields a CategoryFilter rather than an exception.
 */
package i.a.search

import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import app.search.filter.SearchCategory
import app.search.filter.CategoryFilter
import app.search.filter.PayAndShippingType
import app.search.filter.SearchTypeItem
import io.reactivex.functions.Function

object SearchFiltersMapper : Function<Android_searchFiltersQuery.Data, CategoryFilter> {
    override fun apply(data: Android_searchFiltersQuery.Data): CategoryFilter {
        return CategoryFilter().apply {
            // When any node on the category path is missing, categories is set to null. Only two
            // levels are read: each child category gets an empty sub list, so deeper levels are
            // not kept.
            categories = data.search?.category?.fragments?.searchCategoryResultResponse?.categories?.map { category ->
                SearchCategory(
                    id = category.id,
                    name = category.name,
                    sub = category.childCategories.map { subCategory ->
                        SearchCategory(
                            id = subCategory.id,
                            name = subCategory.name,
                            sub = emptyList()
                        )
                    }
                )
            }
            // Pay and shipping types share one response node but are mapped separately, with
            // typeDef becoming value and typeDesc becoming name. A missing node gives an empty
            // list, not null.
            payAndShipping = PayAndShippingType(
                payTypeList = data.search?.payTypeAndShippingType?.fragments?.payTypeAndShippingTypeListResponse?.payTypes
                    ?.map {
                        SearchTypeItem(
                            value = it.typeDef,
                            name = it.typeDesc
                        )
                    }.orEmpty(),
                shippingTypeList = data.search?.payTypeAndShippingType?.fragments?.payTypeAndShippingTypeListResponse?.shippingTypes
                    ?.map {
                        SearchTypeItem(
                            value = it.typeDef,
                            name = it.typeDesc
                        )
                    }.orEmpty()
            )
        }
    }
}

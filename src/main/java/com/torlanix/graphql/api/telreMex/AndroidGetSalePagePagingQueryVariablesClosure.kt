/*
 * Presents the inputs of an Android_getSalePagePagingQuery as Apollo operation variables. valueMap
 * builds a fresh name-to-value map from the wrapped query on each call, and marshaller returns an
 * Android_getSalePagePagingQueryVariablesMarshaller over this same instance.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class AndroidGetSalePagePagingQueryVariablesClosure(
    val query: Android_getSalePagePagingQuery
) : Operation.Variables() {

    // Optional inputs are only sent when they were explicitly defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // shopId, categoryId, telreMexStartIndex and telreMexCount are put on every call, and
        // every other key depends on its defined flag.
        put("shopId", query.shopId)
        put("categoryId", query.categoryId)
        // An input defined as null still yields its key mapped to null.
        if (query.telreMexOrderBy.defined) put("telreMexOrderBy", query.telreMexOrderBy.value)
        if (query.telreMexIsCuratorable.defined) put("telreMexIsCuratorable", query.telreMexIsCuratorable.value)
        put("telreMexStartIndex", query.telreMexStartIndex)
        put("telreMexCount", query.telreMexCount)
        if (query.locationId.defined) put("locationId", query.locationId.value)
        if (query.shippingType.defined) put("shippingType", query.shippingType.value)
        if (query.serviceType.defined) put("serviceType", query.serviceType.value)
        if (query.tagFilters.defined) put("tagFilters", query.tagFilters.value)
        if (query.tagShowMore.defined) put("tagShowMore", query.tagShowMore.value)
        if (query.maxPrice.defined) put("maxPrice", query.maxPrice.value)
        if (query.minPrice.defined) put("minPrice", query.minPrice.value)
        if (query.payType.defined) put("payType", query.payType.value)
    }

    /**
     * The marshaller reads the query through this wrapper and writes the same keys in the same
     * order as valueMap puts them.
     */
    override fun marshaller(): InputFieldMarshaller = Android_getSalePagePagingQueryVariablesMarshaller(this)
}

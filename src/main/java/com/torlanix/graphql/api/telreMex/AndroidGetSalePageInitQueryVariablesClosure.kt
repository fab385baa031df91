/*
 * Exposes the inputs of an Android_getSalePageInitQuery as Apollo operation variables. Each
 * valueMap call builds a fresh name-to-value map from the wrapped query, and marshaller supplies a
 * separate writer object.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class AndroidGetSalePageInitQueryVariablesClosure(
    val query: Android_getSalePageInitQuery
) : Operation.Variables() {

    // Optional inputs are only sent when they were explicitly defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // Required inputs are put on every call, so these keys are always present in the map.
        put("shopId", query.shopId)
        put("categoryId", query.categoryId)
        // An input defined as null adds its key mapped to null, while an undefined one adds no
        // key.
        if (query.telreMexOrderBy.defined) put("telreMexOrderBy", query.telreMexOrderBy.value)
        if (query.telreMexIsCuratorable.defined) put("telreMexIsCuratorable", query.telreMexIsCuratorable.value)
        put("telreMexStartIndex", query.telreMexStartIndex)
        put("telreMexCount", query.telreMexCount)
        // templateTargetId is sent here but not in the paging query's variables.
        if (query.templateTargetId.defined) put("templateTargetId", query.templateTargetId.value)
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
     * Passes this wrapper itself to the marshaller, not the map built above.
     */
    override fun marshaller(): InputFieldMarshaller = AndroidGetSalePageInitQueryVariablesMarshallerInlinedInvokeClosure1x1(this)
}

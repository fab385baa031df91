/*
 * Exposes the hot-sale ranking query's shopId, maxCount and period as Apollo operation variables,
 * through a marshaller built on this object and through a name-to-value map.
 */
package com.torlanix.graphql.api.hotsale

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class HotSaleRankingListQueryVariablesClosure(query: HotSaleRankingListQuery) : Operation.Variables() {
    val query = query

    override fun marshaller(): InputFieldMarshaller {
        return HotSaleRankingListQueryVariablesMarshallerInlinedInvokeClosure1x1(this)
    }

    override fun valueMap(): Map<String, Any> {
        // A new map is built on every call from the query's current field values.
        val result = mutableMapOf<String, Any>()
        result["shopId"] = query.shopId
        result["maxCount"] = query.maxCount
        result["period"] = query.period
        return result
    }
}

/*
 * Supplies the query's two operation variables, shopId and memberCode, both as a map and through a
 * marshaller, reading them from the wrapped query.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.Operation as l
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f

internal class AndroidBackInStockListQueryVariablesClosure(
    val query: Android_backInStockListQuery
) : l.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
            "shopId" to query.shopId,
            "memberCode" to query.memberCode
    )

    /**
     * Each call creates a new VariablesMarshaller bound to this object.
     */
    override fun marshaller(): f = VariablesMarshaller(this)
}

package com.torlanix.graphql.api.backinstock

import i.d.a.h.l
import i.d.a.h.u.f

/**
 * Holds the query so its variables can be exposed as a map and written by the marshaller.
 */
internal class AndroidBackInStockListQueryVariablesClosure(
    val query: Android_backInStockListQuery
) : l.b() {
    /**
     * Keys must match the variable names declared in the query operation.
     */
    override fun valueMap(): Map<String, Any> = mapOf(
            "shopId" to query.shopId,
            "memberCode" to query.memberCode
    )

    override fun marshaller(): f = VariablesMarshaller(this)
}

package com.torlanix.graphql.api.infoModule

import i.d.a.h.l
import i.d.a.h.u.f

/**
 * Variables of [InfoModuleRecommendQuery]: writes the shop id for the request.
 */
class InfoModuleRecommendQueryVariablesClosure(private val query: InfoModuleRecommendQuery) : l.b() {
    /**
     * Writes the same "shopId" key that valueMap() returns, so both views of the variables stay in
     * step.
     */
    override fun marshaller(): f {
        return f { writer ->
            writer.d("shopId", query.shopId)
        }
    }

    override fun valueMap(): Map<String, Any> {
        val valueMap = mutableMapOf<String, Any>()

        // The key must match the GraphQL variable name used by the query.
        valueMap["shopId"] = query.shopId

        return valueMap
    }

}

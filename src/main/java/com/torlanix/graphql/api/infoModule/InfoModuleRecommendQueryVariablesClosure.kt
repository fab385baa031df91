/*
 * Supplies the one shopId variable of InfoModuleRecommendQuery to Apollo, both as a marshaller
 * that writes it and as a map with the same key and value.
 */
package com.torlanix.graphql.api.infoModule

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Variables of [InfoModuleRecommendQuery]: writes the shop id for the request.
 */
class InfoModuleRecommendQueryVariablesClosure(private val query: InfoModuleRecommendQuery) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeInt("shopId", query.shopId)
        }
    }

    /**
     * Builds a new map on each call from the query's current shopId.
     */
    override fun valueMap(): Map<String, Any> {
        val valueMap = mutableMapOf<String, Any>()

        valueMap["shopId"] = query.shopId

        return valueMap
    }

}

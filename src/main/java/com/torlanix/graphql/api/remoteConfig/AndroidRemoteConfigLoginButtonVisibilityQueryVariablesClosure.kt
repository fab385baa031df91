package com.torlanix.graphql.api.remoteConfig

import com.apollographql.apollo.api.Operation as l
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f

// Operation variables of the query: only the shop id is sent.
class AndroidRemoteConfigLoginButtonVisibilityQueryVariablesClosure(
    val query: Android_remoteConfig_loginButtonVisibilityQuery
) : l.Variables() {
    /**
     * LinkedHashMap keeps insertion order, so variables come out in a stable order.
     */
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        this["shopId"] = query.shopId
    }

    /**
     * A new marshaller per call, bound to this variables object.
     */
    override fun marshaller(): f = VariablesMarshaller(this)
}

package com.torlanix.graphql.api.remoteConfig

import i.d.a.h.u.f
import i.d.a.h.u.g
import java.io.IOException

/**
 * Writes the query variables; keys must match those in valueMap.
 */
class VariablesMarshaller(val variables: AndroidRemoteConfigLoginButtonVisibilityQueryVariablesClosure) : f {
    @Throws(IOException::class)
    override fun marshal(writer: g) {
        // Key "shopId" must match the operation's declared variable name.
        writer.d("shopId", variables.query.shopId)
    }
}

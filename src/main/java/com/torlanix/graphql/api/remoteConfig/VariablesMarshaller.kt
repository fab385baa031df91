/*
 * Writes the query's operation variables to Apollo's InputFieldWriter; marshal emits shopId as an
 * int, read through the variables holder's query.
 */
package com.torlanix.graphql.api.remoteConfig

import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g
import java.io.IOException

class VariablesMarshaller(val variables: AndroidRemoteConfigLoginButtonVisibilityQueryVariablesClosure) : f {
    @Throws(IOException::class)
    override fun marshal(writer: g) {
        writer.writeInt("shopId", variables.query.shopId)
    }
}

/*
 * Serializes the query variables by writing shopId as an integer and memberCode as a string, both
 * read from the query held by the variables object.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g
import java.io.IOException

internal class VariablesMarshaller(private val variables: AndroidBackInStockListQueryVariablesClosure) : f {
        @Throws(IOException::class)
    override fun marshal(writer: g) {
            // These field names must match the keys that valueMap produces for the same variables.
            writer.writeInt("shopId", variables.query.shopId)
            writer.writeString("memberCode", variables.query.memberCode)
    }
}

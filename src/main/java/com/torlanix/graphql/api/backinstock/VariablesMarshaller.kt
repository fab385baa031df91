package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.f
import i.d.a.h.u.g
import java.io.IOException

/**
 * Writes the query variables under the same names that valueMap uses, so both must change
 * together.
 */
internal class VariablesMarshaller(private val variables: AndroidBackInStockListQueryVariablesClosure) : f {
        @Throws(IOException::class)
    override fun marshal(writer: g) {
            writer.d("shopId", variables.query.shopId)
            writer.writeString("memberCode", variables.query.memberCode)
    }
}

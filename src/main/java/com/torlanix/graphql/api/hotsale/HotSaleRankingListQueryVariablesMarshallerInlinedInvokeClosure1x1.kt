/*
 * Writes the query's shopId and maxCount as integers and period as a string, read through the
 * closure's query. The names must match the variable names in the query document.
 */
package com.torlanix.graphql.api.hotsale

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class HotSaleRankingListQueryVariablesMarshallerInlinedInvokeClosure1x1(private val variables: HotSaleRankingListQueryVariablesClosure) :
    InputFieldMarshaller {

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeInt("maxCount", variables.query.maxCount)
        writer.writeString("period", variables.query.period)
    }

}

/*
 * Supplies the back-in-stock query's three variables in two forms, a map and an input-field
 * marshaller, both read from the same query object.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AndroidGetBackInStockQueryVariablesClosure(private val query : Android_getBackInStockQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        // The keys match the field names written in marshaller, so both forms describe the same
        // variables.
        val result = mutableMapOf<String, Any?>()
        result["shopId"] = query.shopId
        result["memberCode"] = query.memberCode
        result["salePageId"] = query.salePageId
        return result
    }

    override fun marshaller(): InputFieldMarshaller {
        // The lambda reads the query's properties each time it runs, not when the marshaller is
        // created.
        return InputFieldMarshaller {
            writer: InputFieldWriter ->
            writer.writeInt("shopId", query.shopId)
            writer.writeString("memberCode", query.memberCode)
            writer.writeString("salePageId", query.salePageId)
        }
    }

}

/*
 * Supplies a hot-keywords query's variables to Apollo in two forms, a name-to-value map and a
 * marshaller writing the same fields, both read from the wrapped query each time they are called.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class AndroidSearchHotKeywordsQueryVariablesClosure(
    private val query: Android_searchHotKeywordsQuery
) : Operation.Variables() {

    override fun valueMap(): Map<String, Any?> {
        return buildMap {
            this["shopId"] = query.shopId
            // maxCount is optional and only sent when it was set
            if (query.maxCount.defined) {
                this["maxCount"] = query.maxCount.value
            }
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        // Keep these writes matched with valueMap, so both forms send the same fields.
        return InputFieldMarshaller { writer ->
            writer.writeInt("shopId", query.shopId)
            if (query.maxCount.defined) {
                writer.writeInt("maxCount", query.maxCount.value)
            }
        }
    }
}

/*
 * Serializes a GraphQL paging argument through an Apollo field marshaller, with startIndex always
 * sent.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PagingInput(
        val count: Input<Int?> = Input.absent(),
        val startIndex: Int
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (count.defined) writer.writeInt("count", count.value)
        writer.writeInt("startIndex", startIndex)
    }
}

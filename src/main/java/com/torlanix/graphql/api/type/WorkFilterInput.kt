/*
 * Serializes a required work filter: the key, the string list and the type are always written.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class WorkFilterInput(
    val key: String,
    val data: List<String?>,
    val type: WorkFilterType
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("key", key)
        writer.writeList("data") { listItemWriter ->
        data.forEach { listItemWriter.writeString(it) }
      }
        // The enum's rawValue is sent, not its Kotlin name, so RANGE goes out as "Range".
        writer.writeString("type", type.rawValue)
    }
}

// Operation.Variables whose marshaller writes valueMap() by the type of each value. Many of the query
// classes give only valueMap(); Apollo's own Operation.Variables.marshaller() writes nothing, so without
// this their variables would not be sent.
package com.torlanix.graphql.api

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Subclasses supply valueMap(); the marshaller below reads it afresh each time it runs and writes
 * the entries in the map's iteration order.
 */
abstract class ValueMapVariables : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        for ((name, value) in valueMap()) {
            // Int, Long and Double are matched before Number so they keep their own writer calls;
            // a Float falls to writeNumber, and any unmatched type, such as an enum, is sent as
            // its toString() text.
            when (value) {
                // A null value is still handed to the writer under its name rather than dropped
                // from the variables.
                null -> writer.writeString(name, null)
                is String -> writer.writeString(name, value)
                is Int -> writer.writeInt(name, value)
                is Long -> writer.writeLong(name, value)
                is Double -> writer.writeDouble(name, value)
                is Boolean -> writer.writeBoolean(name, value)
                is Number -> writer.writeNumber(name, value)
                is InputType -> writer.writeObject(name, value.marshaller())
                is Map<*, *> -> {
                    // Generics are erased at run time, so this cast to a String-keyed map cannot
                    // be checked.
                    @Suppress("UNCHECKED_CAST")
                    writer.writeMap(name, value as Map<String, Any?>)
                }
                is List<*> -> writer.writeList(name, InputFieldWriter.ListWriter { items ->
                    for (item in value) {
                        // Items get fewer branches: strings, nulls and nested lists or maps all go
                        // through writeString, e.g. listOf(1, "a", null) becomes writeNumber(1),
                        // writeString("a"), writeString(null).
                        when (item) {
                            is InputType -> items.writeObject(item.marshaller())
                            is Number -> items.writeNumber(item)
                            is Boolean -> items.writeBoolean(item)
                            else -> items.writeString(item?.toString())
                        }
                    }
                })
                else -> writer.writeString(name, value.toString())
            }
        }
    }
}

/*
 * Writes a shippingType string list to the list item writer with one writeString per element, in
 * order, and an empty list writes nothing.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.InputFieldWriter

class Android_getSalePagePagingQueryShippingTypeWriter(
    private val value: List<String>
) : InputFieldWriter.ListWriter {

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach { honeybeeItem ->
            listItemWriter.writeString(honeybeeItem)
        }
    }
}

/*
 * Writes each tagFilters element as an object through that element's own ItemTagFilter marshaller.
 * A null element still calls writeObject, with a null marshaller, so it keeps its place in the
 * list.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.torlanix.graphql.api.type.ItemTagFilter

class Android_getSalePagePagingQueryTagFiltersWriter(
    private val value: List<ItemTagFilter?>
) : InputFieldWriter.ListWriter {

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach { honeybeeItem ->
            listItemWriter.writeObject(honeybeeItem?.marshaller())
        }
    }
}

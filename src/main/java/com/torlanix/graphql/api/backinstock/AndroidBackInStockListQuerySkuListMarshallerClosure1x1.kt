/*
 * Writes each string of a list through the list item writer, in order; a null list writes nothing
 * and null elements are passed through.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseWriter as u

internal object AndroidBackInStockListQuerySkuListMarshallerClosure1x1 : Function2<List<String?>?, u.ListItemWriter, Unit> {
    override operator fun invoke(list: List<String?>?, listItemWriter: u.ListItemWriter) {
        list?.forEach { listItemWriter.writeString(it) }
    }
}

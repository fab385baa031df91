/*
 * Writes a list of SkuList objects through a list item writer, letting each element serialize
 * itself via its own marshaller.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseWriter as u

internal object AndroidBackInStockListQuerySubscribedSkuMarshallerClosure1x1 : Function2<List<Android_backInStockListQuery.SkuList?>?, u.ListItemWriter, Unit> {
    override operator fun invoke(list: List<Android_backInStockListQuery.SkuList?>?, listItemWriter: u.ListItemWriter) {
        // A null list writes nothing; a null element sends a null marshaller to writeObject.
        list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}

/*
 * Writes a SkuList array by handing each element's marshaller to the list item writer, keeping the
 * list's order.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseWriter

object AndroidGetBackInStockQuerySubscribedSkuMarshallerClosure1x1 : Function2<List<Android_getBackInStockQuery.SkuList?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Android_getBackInStockQuery.SkuList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null element passes a null marshaller to writeObject.
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
}

/*
 * Serializes a list of LayoutTemplate entries into a response list writer, so that each element is
 * emitted through its own marshaller.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseWriter

object AndroidGetSalePageInitQueryDataMarshallerClosure1x1 :
    Function2<List<Android_getSalePageInitQuery.LayoutTemplate?>?, ResponseWriter.ListItemWriter,
        Unit> {
    override fun invoke(
        list: List<Android_getSalePageInitQuery.LayoutTemplate?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, while a null element still calls writeObject, with a null
        // marshaller.
        list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
}

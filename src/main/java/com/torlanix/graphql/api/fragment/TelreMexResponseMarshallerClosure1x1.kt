/*
 * Writes a list of TelreMex items to a list writer, passing each item's own marshaller in list
 * order.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object  TelreMexResponseMarshallerClosure1x1 : Function2<List<TelreMexResponse.TelreMex?>?, ResponseWriter.ListItemWriter, Unit> {

    override fun invoke(list: List<TelreMexResponse.TelreMex?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Null items are written as null entries
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}

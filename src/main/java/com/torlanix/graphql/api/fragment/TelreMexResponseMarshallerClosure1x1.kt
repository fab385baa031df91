package com.torlanix.graphql.api.fragment

import i.d.a.h.u.u

object  TelreMexResponseMarshallerClosure1x1 : Function2<List<TelreMexResponse.TelreMex?>?, u.a, Unit> {

    /**
     * A null list writes no entries; null items keep their place as null entries.
     */
    override fun invoke(list: List<TelreMexResponse.TelreMex?>?, listItemWriter: u.a) {
        // Null items are written as null entries
        list?.forEach {
            listItemWriter.d(it?.marshaller())
        }
    }
}

package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.u

/**
 * Writes each SkuList entry through its own marshaller; null entries are written as null, a null
 * list writes nothing.
 */
internal object AndroidBackInStockListQuerySubscribedSkuMarshallerClosure1x1 : Function2<List<Android_backInStockListQuery.SkuList?>?, u.a, Unit> {
    override operator fun invoke(list: List<Android_backInStockListQuery.SkuList?>?, listItemWriter: u.a) {
        list?.forEach { listItem ->
            listItemWriter.d(listItem?.marshaller())
        }
    }
}

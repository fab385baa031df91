package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.u

/**
 * Writes each image string in order; a null list writes no items.
 */
internal object AndroidBackInStockListQuerySkuListMarshallerClosure1x1 : Function2<List<String>?, u.a, Unit> {
    override operator fun invoke(list: List<String>?, listItemWriter: u.a) {
        list?.forEach { listItemWriter.a(it) }
    }
}

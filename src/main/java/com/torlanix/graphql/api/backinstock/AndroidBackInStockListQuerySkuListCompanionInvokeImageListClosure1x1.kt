package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.q

/**
 * Reads each image list entry as a plain string value.
 */
internal object AndroidBackInStockListQuerySkuListCompanionInvokeImageListClosure1x1 : Function1<q.a, String?> {
    override operator fun invoke(reader: q.a): String = reader.readString()
}

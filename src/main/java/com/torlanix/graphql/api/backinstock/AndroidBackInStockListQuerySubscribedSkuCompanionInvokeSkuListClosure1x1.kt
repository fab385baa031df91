package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.q

internal object AndroidBackInStockListQuerySubscribedSkuCompanionInvokeSkuListClosure1x1 : Function1<q.a, Android_backInStockListQuery.SkuList?> {
    // Each list item is an object read by the item reader.
    override operator fun invoke(reader: q.a): Android_backInStockListQuery.SkuList? = reader.b(SubscribedSkuSkuListItemReader)
}

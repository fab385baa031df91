package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object AndroidBackInStockListQuerySubscribedSkuCompanionInvokeSkuListClosure1x1 : Function1<q.ListItemReader, Android_backInStockListQuery.SkuList> {
    // Each list item is an object read by the item reader.
    override operator fun invoke(reader: q.ListItemReader): Android_backInStockListQuery.SkuList = reader.readObject(SubscribedSkuSkuListItemReader)
}

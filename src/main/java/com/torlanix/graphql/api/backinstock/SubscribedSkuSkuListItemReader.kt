/*
 * Stateless function that builds one SkuList from a response reader via SkuList's companion
 * invoke; the SkuList item reader passes it to readObject.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object SubscribedSkuSkuListItemReader : Function1<q, Android_backInStockListQuery.SkuList> {
    override operator fun invoke(reader: q): Android_backInStockListQuery.SkuList = Android_backInStockListQuery.SkuList.invoke(
            reader
    )
}

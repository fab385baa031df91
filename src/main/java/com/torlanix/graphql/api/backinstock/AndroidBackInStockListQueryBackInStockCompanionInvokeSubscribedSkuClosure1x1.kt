/*
 * Adapts the SubscribedSku companion's reader-based constructor into a plain function value, so
 * one response reader yields one SubscribedSku.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object AndroidBackInStockListQueryBackInStockCompanionInvokeSubscribedSkuClosure1x1 : Function1<q, Android_backInStockListQuery.SubscribedSku> {
    override operator fun invoke(reader: q): Android_backInStockListQuery.SubscribedSku = Android_backInStockListQuery.SubscribedSku.invoke(
            reader
    )
}

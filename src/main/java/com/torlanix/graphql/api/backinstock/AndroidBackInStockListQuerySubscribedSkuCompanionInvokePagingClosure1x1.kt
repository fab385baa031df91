/*
 * Stateless function that builds a Paging from a response reader by delegating to Paging's
 * companion invoke, one object per call.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object AndroidBackInStockListQuerySubscribedSkuCompanionInvokePagingClosure1x1 : Function1<q, Android_backInStockListQuery.Paging> {
    override operator fun invoke(reader: q): Android_backInStockListQuery.Paging = Android_backInStockListQuery.Paging.invoke(
            reader
    )
}

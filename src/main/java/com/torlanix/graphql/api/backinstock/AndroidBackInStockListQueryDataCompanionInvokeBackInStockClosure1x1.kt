/*
 * Stateless singleton function that builds a BackInStock from a response reader by delegating
 * directly to the BackInStock companion's invoke.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object AndroidBackInStockListQueryDataCompanionInvokeBackInStockClosure1x1 : Function1<q, Android_backInStockListQuery.BackInStock> {
    override operator fun invoke(reader: q): Android_backInStockListQuery.BackInStock =
            Android_backInStockListQuery.BackInStock.invoke(reader)
}

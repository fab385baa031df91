/*
 * Wraps the BackInStock parser as a stateless Function1. Each call hands its ResponseReader
 * straight to BackInStock.invoke and returns the result.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetBackInStockQueryDataCompanionInvokeBackInStockClosure1x1 : Function1<ResponseReader, Android_getBackInStockQuery.BackInStock> {
    override fun invoke(reader: ResponseReader): Android_getBackInStockQuery.BackInStock {
        return Android_getBackInStockQuery.BackInStock.invoke(reader)
    }
}

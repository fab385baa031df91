/*
 * Adapts the SubscribedSku parser into a stateless Function1, so a caller holding a ResponseReader
 * can pass it around as a function value.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetBackInStockQueryBackInStockCompanionInvokeSubscribedSkuClosure1x1 : Function1<ResponseReader, Android_getBackInStockQuery.SubscribedSku> {
    override fun invoke(reader: ResponseReader): Android_getBackInStockQuery.SubscribedSku {
        return Android_getBackInStockQuery.SubscribedSku.invoke(reader)
    }
}

/*
 * Reads one element of a SkuList array. It asks the list item reader for a nested object, and
 * SkuList.invoke parses that object's reader.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetBackInStockQuerySubscribedSkuCompanionInvokeSkuListClosure1x1 : Function1<ResponseReader.ListItemReader, Android_getBackInStockQuery.SkuList> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_getBackInStockQuery.SkuList {
        return reader.readObject { Android_getBackInStockQuery.SkuList.invoke(it) }
    }
}

/*
 * Turns one list item into a String by reading it with the item reader's readString, one call per
 * element.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseReader as q

internal object AndroidBackInStockListQuerySkuListCompanionInvokeImageListClosure1x1 : Function1<q.ListItemReader, String> {
    override operator fun invoke(reader: q.ListItemReader): String = reader.readString()
}

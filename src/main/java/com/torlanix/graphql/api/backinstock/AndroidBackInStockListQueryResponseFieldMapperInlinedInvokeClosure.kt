/*
 * Maps a whole response to the query's Data through Data's companion invoke, the same call the
 * public Data mapper makes, but visible only within the module.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

internal class AndroidBackInStockListQueryResponseFieldMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Data> {
    override fun map(responseReader: q): Android_backInStockListQuery.Data {
        return Android_backInStockListQuery.Data.invoke(responseReader)
    }
}

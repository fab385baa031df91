/*
 * Field mapper for the Paging object: map passes the reader straight to Paging's companion invoke
 * and returns whatever that builds, with no extra state.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.internal.ResponseFieldMapper as n
import com.apollographql.apollo.api.internal.ResponseReader as q

class AndroidBackInStockListQueryPagingCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Paging> {

    override fun map(responseReader: q): Android_backInStockListQuery.Paging {
        return Android_backInStockListQuery.Paging.invoke(responseReader)
    }
}

package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the Paging companion invoke to the mapper interface for one nested object.
 */
class AndroidBackInStockListQueryPagingCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Paging?> {

    override fun map(responseReader: q): Android_backInStockListQuery.Paging {
        return Android_backInStockListQuery.Paging.invoke(responseReader)
    }
}

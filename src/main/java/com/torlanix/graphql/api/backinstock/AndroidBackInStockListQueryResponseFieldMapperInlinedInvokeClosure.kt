package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Response field mapper for the query root; it parses the same Data type as the Data companion
 * mapper.
 */
internal class AndroidBackInStockListQueryResponseFieldMapperInlinedInvokeClosure : n<Android_backInStockListQuery.Data?> {
    override fun map(responseReader: q): Android_backInStockListQuery.Data {
        return Android_backInStockListQuery.Data.invoke(responseReader)
    }
}

package com.torlanix.graphql.api.backinstock

import i.d.a.h.u.n
import i.d.a.h.u.q

/**
 * Adapts the BackInStock companion invoke to the response mapper interface so it can read one
 * nested object.
 */
class AndroidBackInStockListQueryBackInStockCompanionMapperInlinedInvokeClosure : n<Android_backInStockListQuery.BackInStock?> {

    override fun map(responseReader: q): Android_backInStockListQuery.BackInStock {
        return Android_backInStockListQuery.BackInStock.invoke(responseReader)
    }
}
